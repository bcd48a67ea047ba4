package i1;

/* Stand-in for Room, under the name that AppDatabase_Impl calls: a small working layer on android.database.sqlite. */
/** The open helper. */
public interface c_2 {
    a_2 getWritableDatabase();
}
