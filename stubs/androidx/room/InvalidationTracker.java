package androidx.room;

import e1.r_2;

import java.util.Map;
import java.util.Set;

/* Stand-in for Room, under the name that AppDatabase_Impl calls: a small working layer on android.database.sqlite. */
/** Tracks the tables that observers watch; nothing here observes tables, so it only records them. */
public final class InvalidationTracker {
    public final String[] tableNames;

    public InvalidationTracker(r_2 database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        this.tableNames = tableNames;
    }
}
