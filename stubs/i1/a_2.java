package i1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/* Stand-in for Room, under the name that AppDatabase_Impl calls: a small working layer on android.database.sqlite. */
/** An open database. */
public final class a_2 {
    public final SQLiteDatabase database;

    public a_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** Runs a statement with its values as parameters. */
    public void execSQL(String sql, Object... args) {
        database.execSQL(sql, args);
    }

    /** Runs a query without arguments. */
    public Cursor k0(String sql) {
        return database.rawQuery(sql, null);
    }
}
