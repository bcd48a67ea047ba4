package e1;

/* Stand-in for Room, under the name that AppDatabase_Impl calls: a small working layer on android.database.sqlite. */
/** The open callback: creates the tables of a new file and checks the schema at every open. */
public final class s_2 {
    public final int version;
    private final a_2 delegate;

    public s_2(l_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.version = delegate.version;
    }

    public void onCreate(i1.a_2 db) {
        delegate.createAllTables(db);
    }

    public void onOpen(i1.a_2 db) {
        final b_2 result = delegate.a(db);
        if (!result.a) {
            throw new IllegalStateException("The database's schema does not match: " + result.b);
        }
    }

    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void createAllTables(i1.a_2 db);

        /** Validates the schema. */
        public abstract b_2 a(i1.a_2 db);
    }

    /** A validation result: valid or not, with the expected and found descriptions. */
    public static final class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean isValid, String expectedFoundMsg) {
            this.a = isValid;
            this.b = expectedFoundMsg;
        }
    }
}
