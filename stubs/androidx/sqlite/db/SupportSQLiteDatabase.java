package androidx.sqlite.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/* Stand-in for Room, with the members that AppDatabase_Impl calls (the real library keeps some private): a small working layer on android.database.sqlite. */
/** An open database. */
public final class SupportSQLiteDatabase {
    public final SQLiteDatabase database;

    public SupportSQLiteDatabase(SQLiteDatabase database) {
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
