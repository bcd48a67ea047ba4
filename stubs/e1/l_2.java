package e1;

import android.content.Context;

/* Stand-in for Room, under the name that AppDatabase_Impl calls: a small working layer on android.database.sqlite. */
/** The database's configuration: the helper factory, the context and the file name. */
public final class l_2 {
    public final j1.c_2 a;
    public final Context b;
    public final String c;

    public l_2(j1.c_2 factory, Context context, String name) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
