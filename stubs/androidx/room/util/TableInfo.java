package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/* Stand-in for Room, with the members that AppDatabase_Impl calls (the real library keeps some private): a small working layer on android.database.sqlite. */
/** A table's shape: columns, foreign keys and indices (null when they could not be read). */
public final class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) return false;
        final TableInfo other = (TableInfo) o;
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && (indices == null || other.indices == null || indices.equals(other.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    /** Reads the rows of PRAGMA foreign_key_list, ordered by key id and sequence. */
    public static List<ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor cursor) {
        final int idIndex = cursor.getColumnIndex("id");
        final int seqIndex = cursor.getColumnIndex("seq");
        final int fromIndex = cursor.getColumnIndex("from");
        final int toIndex = cursor.getColumnIndex("to");
        final List<ForeignKeyWithSequence> result = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            result.add(new ForeignKeyWithSequence(cursor.getInt(idIndex), cursor.getInt(seqIndex),
                    cursor.getString(fromIndex), cursor.getString(toIndex)));
        }
        Collections.sort(result);
        return result;
    }

    /** Reads one index through PRAGMA index_xinfo; null when its columns can't be read. */
    public static Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
        try (Cursor cursor = db.k0("PRAGMA index_xinfo(`" + name + "`)")) {
            final int seqnoIndex = cursor.getColumnIndex("seqno");
            final int cidIndex = cursor.getColumnIndex("cid");
            final int nameIndex = cursor.getColumnIndex("name");
            final int descIndex = cursor.getColumnIndex("desc");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) return null;
            final List<String> columns = new ArrayList<>();
            final List<String> orders = new ArrayList<>();
            // Columns keep the cursor's row order, and seqno is only checked for; Room's reader
            // orders an index's columns by seqno.
            while (cursor.moveToNext()) {
                // Negative cids are the rowid, not a column of the index.
                if (cursor.getInt(cidIndex) < 0) continue;
                columns.add(cursor.getString(nameIndex));
                orders.add(cursor.getInt(descIndex) > 0 ? "DESC" : "ASC");
            }
            return new Index(name, unique, columns, orders);
        }
    }

    /** A column; two columns match by name, type affinity, NOT NULL and primary key position. */
    public static final class Column {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        /** SQLite's rules for a declared type's affinity. */
        String affinity() {
            final String t = type == null ? "" : type.toUpperCase(Locale.US);
            if (t.contains("INT")) return "INTEGER";
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return "TEXT";
            if (t.isEmpty() || t.contains("BLOB")) return "BLOB";
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return "REAL";
            return "NUMERIC";
        }

        /**
         * Ignores defaultValue and createdFrom, which Room's Column also weighs when it compares
         * an entity's column with one read from the database.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Column)) return false;
            final Column other = (Column) o;
            return name.equals(other.name) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition && affinity().equals(other.affinity());
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, notNull, primaryKeyPosition, affinity());
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity() + "', notNull="
                    + notNull + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A foreign key. */
    public static final class ForeignKey {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ForeignKey)) return false;
            final ForeignKey other = (ForeignKey) o;
            return toString().equals(other.toString());
        }

        @Override
        public int hashCode() {
            return toString().hashCode();
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='"
                    + onUpdate + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames + "}";
        }
    }

    /** One row of a foreign key: its id (f), sequence (g) and from (h) and to (i) columns. */
    public static final class ForeignKeyWithSequence implements Comparable<ForeignKeyWithSequence> {
        public final int f;
        public final int g;
        public final String h;
        public final String i;

        ForeignKeyWithSequence(int id, int sequence, String from, String to) {
            this.f = id;
            this.g = sequence;
            this.h = from;
            this.i = to;
        }

        @Override
        public int compareTo(ForeignKeyWithSequence other) {
            return f != other.f ? Integer.compare(f, other.f) : Integer.compare(g, other.g);
        }
    }

    /** An index. */
    public static final class Index {
        public final String name;
        public final boolean unique;
        public final List<String> columns;
        public final List<String> orders;

        public Index(String name, boolean unique, List<String> columns, List<String> orders) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
            this.orders = orders;
        }

        /**
         * Names must match exactly here, since the whole toString is compared; Room's Index treats
         * any two names that both start with index_ as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Index)) return false;
            final Index other = (Index) o;
            return toString().equals(other.toString());
        }

        @Override
        public int hashCode() {
            return toString().hashCode();
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "}";
        }
    }
}
