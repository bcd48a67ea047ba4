package androidx.sqlite.db.framework;

/* Stand-in for Room, with the members that AppDatabase_Impl calls (the real library keeps some private): a small working layer on android.database.sqlite. */
/** The factory of platform open helpers; FrameworkSQLiteOpenHelper is the helper it stands for. */
public final class FrameworkSQLiteOpenHelperFactory {
}
