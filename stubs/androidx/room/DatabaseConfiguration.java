package androidx.room;

import android.content.Context;

/* Stand-in for Room, with the members that AppDatabase_Impl calls (the real library keeps some private): a small working layer on android.database.sqlite. */
/** The database's configuration: the context and the file name. */
public final class DatabaseConfiguration {
    public final Context context;
    public final String name;

    public DatabaseConfiguration(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
