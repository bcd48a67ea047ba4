package j1;

/* Stand-in for Room, under the name that AppDatabase_Impl calls: a small working layer on android.database.sqlite. */
/** The factory of platform open helpers; j1.b_2 is the helper it stands for. */
public final class c_2 {
}
