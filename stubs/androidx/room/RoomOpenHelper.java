package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

/* Stand-in for Room, with the members that AppDatabase_Impl calls (the real library keeps some private): a small working layer on android.database.sqlite. */
/** The open callback: creates the tables of a new file and checks the schema at every open. */
public final class RoomOpenHelper {
    public final int version;
    private final Delegate delegate;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.version = delegate.version;
    }

    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
    }

    public void onOpen(SupportSQLiteDatabase db) {
        final ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("The database's schema does not match: " + result.expectedFoundMsg);
        }
    }

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        /** Validates the schema. */
        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    /** A validation result: valid or not, with the expected and found descriptions. */
    public static final class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
