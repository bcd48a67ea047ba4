/*
 * Opens AppDatabase_Impl on a named file in the test application's database folder and reaches its
 * table only through the BookDao it returns. One test first writes a book_entity table of another
 * shape into the file, so the DAO's first query must fail Room's schema check. The other starts
 * from a new file and saves, unlocks, re-saves and reads entries.
 */
package com.lordevo.android.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import dao.BookDao;
import entities.BookEntry;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * init gets a DatabaseConfiguration built from only the context and the file name, so two
     * calls with the same name share one file.
     */
    private static AppDatabase_Impl open(Context context, String name) {
        AppDatabase_Impl database = new AppDatabase_Impl();
        database.init(new DatabaseConfiguration(context, name));
        return database;
    }

    @Test
    public void openingATableOfAnotherShapeFailsWithBothDescriptions() {
        Context context = RuntimeEnvironment.getApplication();
        // The handle is closed before Room opens the same file, and the table it leaves has only
        // id and title, far fewer columns than BookEntry holds, so Room finds a different shape.
        try (SQLiteDatabase existing = context.openOrCreateDatabase("book.db", Context.MODE_PRIVATE, null)) {
            existing.execSQL("CREATE TABLE book_entity (id TEXT NOT NULL PRIMARY KEY, title TEXT NOT NULL)");
        }
        BookDao dao = open(context, "book.db").bookDao();
        // The failure comes on the first query, not on open or bookDao, and its message holds both
        // the expected and the found table description.
        String message = assertThrows(IllegalStateException.class, dao::getBookEntries).getMessage();
        assertTrue(message, message.contains("Expected:") && message.contains("Found:"));
    }

    @Test
    public void aFreshFileCreatesTheTableForSaveReadAndUnlock() {
        BookDao dao = open(RuntimeEnvironment.getApplication(), "fresh.db").bookDao();
        BookEntry first = new BookEntry("1", "One", "", "video", "url-1", 1, "qr-1", false);
        dao.saveBookEntries(Arrays.asList(first, new BookEntry("2", "Two", "", "audio", "url-2", 2, "qr-2", false)));
        dao.unlock("2");
        BookEntry refreshed = new BookEntry("2", "Two again", "", "audio", "url-2", 2, "qr-2", false);
        dao.saveBookEntries(Collections.singletonList(refreshed));
        // The expected copy is marked unlocked by hand because the re-saved object was built
        // locked, so equality holds only if the stored row kept its unlock flag through the second
        // save.
        refreshed.unlocked = true;
        assertEquals(Arrays.asList(first, refreshed), dao.getBookEntries());
        // Entry 1 stays locked, so the only page listed is 2, the page of the unlocked entry.
        assertEquals(Collections.singletonList(2), dao.getSavedPageNumbers());
    }
}
