package e1;

import androidx.room.InvalidationTracker;

import java.util.List;
import java.util.Map;
import java.util.Set;

/* Stand-in for Room, under the name that AppDatabase_Impl calls: a small working layer on android.database.sqlite. */
/** The database: init opens its helper from the configuration. */
public abstract class r_2 {
    private i1.c_2 openHelper;

    public void init(l_2 configuration) {
        openHelper = d(configuration);
    }

    public i1.c_2 getOpenHelper() {
        return openHelper;
    }

    public abstract i1.c_2 d(l_2 configuration);

    public abstract InvalidationTracker c();

    public abstract Map<Class<?>, List<Class<?>>> g();

    public abstract Set<Class<? extends f1.a_2>> f();

    public abstract List<f1.b_2> e(Map<Class<? extends f1.a_2>, f1.a_2> autoMigrationSpecsMap);
}
