package androidx.room.migration;

/* Stand-in for Room, with the members that AppDatabase_Impl calls (the real library keeps some private): a small working layer on android.database.sqlite. */
/** An auto-migration spec. */
public interface AutoMigrationSpec {
}
