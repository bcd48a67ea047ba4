/*
 * Implements BookDao with hand-written SQL on the book_entity table of the given RoomDatabase. The
 * two reads walk a cursor into a list and close it in finally, so a failure while reading still
 * closes the cursor. The write stores a whole list inside one transaction and, when an id already
 * exists, updates that row in place; unlock sets the flag of a single row.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import entities.BookEntry;

import java.util.ArrayList;
import java.util.List;

public final class BookDao_Impl implements BookDao {
  private final RoomDatabase __db;

  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<BookEntry> getBookEntries() {
    final Cursor _cursor = __db.getOpenHelper().getWritableDatabase().k0("SELECT * FROM `book_entity`");
    try {
      // Column positions are looked up once, by name, so the rows need not follow any particular
      // column order.
      final int _idIndex = _cursor.getColumnIndexOrThrow("id");
      final int _titleIndex = _cursor.getColumnIndexOrThrow("title");
      final int _thumbnailIndex = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _mediaTypeIndex = _cursor.getColumnIndexOrThrow("mediaType");
      final int _mediaUrlIndex = _cursor.getColumnIndexOrThrow("mediaUrl");
      final int _pageNumberIndex = _cursor.getColumnIndexOrThrow("pageNumber");
      final int _qrCodeIndex = _cursor.getColumnIndexOrThrow("qrCode");
      final int _unlockedIndex = _cursor.getColumnIndexOrThrow("unlocked");
      final List<BookEntry> _result = new ArrayList<BookEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // unlocked is stored as an integer: any non-zero value reads as true, and 0 reads as
        // false.
        _result.add(new BookEntry(_cursor.getString(_idIndex), _cursor.getString(_titleIndex),
                _cursor.getString(_thumbnailIndex), _cursor.getString(_mediaTypeIndex),
                _cursor.getString(_mediaUrlIndex), _cursor.getInt(_pageNumberIndex),
                _cursor.getString(_qrCodeIndex), _cursor.getInt(_unlockedIndex) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<Integer> getSavedPageNumbers() {
    // Only rows with unlocked = 1 count, and the single selected column is read at index 0.
    final Cursor _cursor = __db.getOpenHelper().getWritableDatabase()
            .k0("SELECT `pageNumber` FROM `book_entity` WHERE `unlocked` = 1");
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getInt(0));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void saveBookEntries(List<BookEntry> entries) {
    final SupportSQLiteDatabase _db = __db.getOpenHelper().getWritableDatabase();
    // setTransactionSuccessful is reached only after every entry's statement has returned without
    // throwing; the finally ends the transaction either way.
    _db.database.beginTransaction();
    try {
      // An empty list runs no statement but still opens and ends a transaction.
      for (BookEntry _entry : entries) {
        // An existing row is updated; its unlocked flag is kept once set.
        _db.execSQL("INSERT INTO `book_entity` (`id`,`title`,`thumbnail`,`mediaType`,`mediaUrl`,`pageNumber`,`qrCode`,`unlocked`)"
                + " VALUES (?,?,?,?,?,?,?,?) ON CONFLICT(`id`) DO UPDATE SET `title` = excluded.`title`,"
                + " `thumbnail` = excluded.`thumbnail`, `mediaType` = excluded.`mediaType`, `mediaUrl` = excluded.`mediaUrl`,"
                + " `pageNumber` = excluded.`pageNumber`, `qrCode` = excluded.`qrCode`,"
                + " `unlocked` = MAX(`unlocked`, excluded.`unlocked`)",
                _entry.id, _entry.title, _entry.thumbnail, _entry.mediaType, _entry.mediaUrl, _entry.pageNumber,
                _entry.qrCode, _entry.unlocked ? 1 : 0);
      }
      _db.database.setTransactionSuccessful();
    } finally {
      _db.database.endTransaction();
    }
  }

  @Override
  public void unlock(String id) {
    // An id that matches no row changes nothing, and the id is bound as a parameter rather than
    // written into the SQL text.
    __db.getOpenHelper().getWritableDatabase().execSQL("UPDATE `book_entity` SET `unlocked` = 1 WHERE `id` = ?", id);
  }
}
