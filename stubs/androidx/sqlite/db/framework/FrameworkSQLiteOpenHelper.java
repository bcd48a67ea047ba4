package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/* Stand-in for Room, with the members that AppDatabase_Impl calls (the real library keeps some private): a small working layer on android.database.sqlite. */
/** An open helper on the platform's SQLiteOpenHelper. */
public final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    private final SQLiteOpenHelper helper;

    public FrameworkSQLiteOpenHelper(Context context, String name, final RoomOpenHelper callback, boolean useNoBackupDirectory) {
        helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new SupportSQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // The schema has a single version.
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new SupportSQLiteDatabase(db));
            }
        };
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return new SupportSQLiteDatabase(helper.getWritableDatabase());
    }
}
