package androidx.room;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/* Stand-in for Room, with the members that AppDatabase_Impl calls (the real library keeps some private): a small working layer on android.database.sqlite. */
/** The database's configuration: the helper factory, the context and the file name. */
public final class DatabaseConfiguration {
    public final FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;

    public DatabaseConfiguration(FrameworkSQLiteOpenHelperFactory factory, Context context, String name) {
        this.sqliteOpenHelperFactory = factory;
        this.context = context;
        this.name = name;
    }
}
