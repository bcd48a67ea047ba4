package androidx.room;

import java.util.Map;
import java.util.Set;

/* Stand-in for Room, with the members that AppDatabase_Impl calls (the real library keeps some private): a small working layer on android.database.sqlite. */
/** Tracks the tables that observers watch; nothing here observes tables, so it only records them. */
public final class InvalidationTracker {
    public final String[] tableNames;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        this.tableNames = tableNames;
    }
}
