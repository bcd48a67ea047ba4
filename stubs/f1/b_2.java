package f1;

/* Stand-in for Room, under the name that AppDatabase_Impl calls: a small working layer on android.database.sqlite. */
/** A migration between versions. */
public abstract class b_2 {
}
