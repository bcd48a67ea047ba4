package androidx.room;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

/* Stand-in for Room, with the members that AppDatabase_Impl calls (the real library keeps some private): a small working layer on android.database.sqlite. */
/** The database: init opens its helper from the configuration. */
public abstract class RoomDatabase {
    private SupportSQLiteOpenHelper openHelper;

    public void init(DatabaseConfiguration configuration) {
        openHelper = createOpenHelper(configuration);
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public abstract Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs();

    public abstract List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap);
}
