package j1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import e1.s_2;
import i1.a_2;

/* Stand-in for Room, under the name that AppDatabase_Impl calls: a small working layer on android.database.sqlite. */
/** An open helper on the platform's SQLiteOpenHelper. */
public final class b_2 implements i1.c_2 {
    private final SQLiteOpenHelper helper;

    public b_2(Context context, String name, final s_2 callback, boolean useNoBackupDirectory) {
        helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new a_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // The schema has a single version.
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new a_2(db));
            }
        };
    }

    @Override
    public a_2 getWritableDatabase() {
        return new a_2(helper.getWritableDatabase());
    }
}
