package com.lordevo.android.data.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import dao.BookDao;
import dao.BookDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written once under the lock in bookDao and read without it there; volatile makes a reader that
  // sees a non-null value also see the finished object.
  public volatile BookDao _bookDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version this database expects; createAllTables
    // runs when the database file is first created.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and id is the primary key; IF NOT EXISTS keeps the statement
        // from failing when the table already exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_entity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `mediaUrl` TEXT NOT NULL, `pageNumber` INTEGER NOT NULL, `qrCode` TEXT NOT NULL, `unlocked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBookEntity = new HashMap<String, TableInfo.Column>(8);
        // Arguments are name, type, not-null, primary-key position, default and an origin marker.
        // id has key position 1, the first and only key column, while every other column has 0.
        // The final 1 differs from the 2 given to columns read back below.
        _columnsBookEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBookEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsBookEntity.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsBookEntity.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, 1));
        _columnsBookEntity.put("mediaUrl", new TableInfo.Column("mediaUrl", "TEXT", true, 0, null, 1));
        _columnsBookEntity.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 0, null, 1));
        _columnsBookEntity.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, 1));
        _columnsBookEntity.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, 1));
        // The expected table declares no foreign keys and no created indexes, so a live table that
        // has any of them no longer matches this description.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookEntity = new TableInfo("book_entity", _columnsBookEntity, _foreignKeysBookEntity, _indicesBookEntity);

        // Read the columns of the existing table
        final Cursor _columnsCursor = _db.k0("PRAGMA table_info(`book_entity`)");
        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        try {
          if (_columnsCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnsCursor.getColumnIndex("name");
            final int _typeIndex = _columnsCursor.getColumnIndex("type");
            final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnsCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
            while (_columnsCursor.moveToNext()) {
              final String _name = _columnsCursor.getString(_nameIndex);
              final String _type = _columnsCursor.getString(_typeIndex);
              // notnull comes back as 0 or 1, so any non-zero value means NOT NULL.
              final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              // pk is 0 for columns outside the key and the 1-based position inside it, so the
              // live id column reads 1 and matches the expected entry.
              final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
              final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        // Read the foreign keys of the existing table
        final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeysCursor = _db.k0("PRAGMA foreign_key_list(`book_entity`)");
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          // The loop below places the cursor with moveToPosition on every pass, so it does not
          // depend on where this earlier read of the same cursor left it.
          final List<TableInfo.ForeignKeyWithSequence> _sequences = TableInfo.readForeignKeyFieldMappings(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _i = 0; _i < _count; _i++) {
            _foreignKeysCursor.moveToPosition(_i);
            // SQLite lists one row per column of each foreign key, numbered by seq. Acting only on
            // seq 0 builds each key once; for example, a two-column key with rows seq 0 and 1
            // yields one ForeignKey whose columns are gathered from _sequences.
            if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeysCursor.getInt(_idIndex);
              final ArrayList<String> _fromColumns = new ArrayList<String>();
              final ArrayList<String> _toColumns = new ArrayList<String>();
              for (TableInfo.ForeignKeyWithSequence _sequence : _sequences) {
                if (_sequence.f == _id) {
                  _fromColumns.add(_sequence.h);
                  _toColumns.add(_sequence.i);
                }
              }
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex),
                      _foreignKeysCursor.getString(_onDeleteIndex),
                      _foreignKeysCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        // Read the indices of the existing table; null when they can't be read
        final Cursor _indicesCursor = _db.k0("PRAGMA index_list(`book_entity`)");
        HashSet<TableInfo.Index> _existingIndices;
        try {
          final int _nameIndex = _indicesCursor.getColumnIndex("name");
          final int _originIndex = _indicesCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
          // getColumnIndex returns -1 when a result column is absent, and any one absent column
          // abandons reading the indexes.
          if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
            _existingIndices = null;
          } else {
            _existingIndices = new HashSet<TableInfo.Index>();
            while (_indicesCursor.moveToNext()) {
              // Only indexes made by CREATE INDEX have origin c; those SQLite creates for the
              // primary key or for UNIQUE constraints are skipped, so the id key does not show up
              // as an extra index.
              if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                continue;
              }
              final TableInfo.Index _index = TableInfo.readIndex(_db, _indicesCursor.getString(_nameIndex),
                      _indicesCursor.getInt(_uniqueIndex) == 1);
              // One unreadable index discards the whole set rather than leaving a partial one.
              if (_index == null) {
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indicesCursor.close();
        }

        final TableInfo _existingBookEntity = new TableInfo("book_entity", _existingColumns, _existingForeignKeys, _existingIndices);
        // On a mismatch, the message names the entity class and prints the expected and found
        // descriptions one after the other, so the differing column or key can be spotted.
        if (!_infoBookEntity.equals(_existingBookEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "book_entity(com.lordevo.android.data.db.BookEntity).\n"
                  + " Expected:\n" + _infoBookEntity + "\n"
                  + " Found:\n" + _existingBookEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "006f27fdd93231eb58f4b85d39e3b6de", "afeeddabd54343f297c78ec58866eed8");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is checked only after the callback is built; a null name is passed through
    // unchanged.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only book_entity is tracked, and with no shadow tables or views both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "book_entity");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // BookDao is listed with an empty list because it needs no type converters.
    _typeConvertersMap.put(BookDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs; this matches the empty migration list returned by getAutoMigrations().
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public BookDao bookDao() {
    // Double-checked locking: the unlocked check skips the monitor once the DAO exists. The second
    // check inside it keeps two first callers from each building a BookDao_Impl, so every caller
    // gets one shared instance.
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }
}
