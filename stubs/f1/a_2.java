package f1;

/* Stand-in for Room, under the name that AppDatabase_Impl calls: a small working layer on android.database.sqlite. */
/** An auto-migration spec. */
public interface a_2 {
}
