package androidx.sqlite.db;

/* Stand-in for Room, with the members that AppDatabase_Impl calls (the real library keeps some private): a small working layer on android.database.sqlite. */
/** The open helper. */
public interface SupportSQLiteOpenHelper {
    SupportSQLiteDatabase getWritableDatabase();
}
