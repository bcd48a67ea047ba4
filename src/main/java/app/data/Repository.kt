/*
 * Fetches book items from the API and, on failure, returns the error together with the entries
 * cached in the database. On success it maps each item to an unsaved BookEntry, marks entries
 * whose page number the database lists as saved, stores the merged list and reports whether a next
 * page remains.
 */
package app.data

import androidx.lifecycle.LiveData
import com.lordevo.android.data.db.AppDatabase
import common.Result
import entities.BookEntry
import network.BookApi
import storage.Preferences

class Repository(
    private val api: BookApi,
    val db: AppDatabase,
    private val preferences: Preferences
): SafeApiRequest() {
    val loggedIn: LiveData<Boolean> = preferences.loggedIn

    suspend fun getBookItems(): Result<Pair<List<BookEntry>, Boolean>> {
        val response = apiRequest {api.getBookItems()}

        if (response is Result.Error)
            // Callers still receive the cached entries alongside the error message.
            return Result.Error(response.message, db.bookDao().getBookEntries())
        response as Result.Success

        val data = mutableListOf<BookEntry>()
        response.data.data.forEach {
            data.add(
                BookEntry(
                    it.id,
                    it.title,
                    it.thumbnail?: "",
                    it.mediaType,
                    it.mediaUrl,
                    it.pageNumber,
                    it.qrCode?: "",
                    false
                ))
        }
        val savedPages = db.bookDao().getSavedPageNumbers()
        // Only the first entry with a matching page number is marked; numbers without an entry
        // change nothing.
        savedPages.forEach { number ->
            data.find { it.pageNumber == number }?.apply { saved = true }
        }
        if (!data.all { it.saved }) // Delete next page if not everything is saved
            preferences setNextPage null
        db.bookDao().saveBookEntries(data)

        // The flag tells whether a next page is still stored
        return Result.Success(Pair(data, !preferences.getNextPage().isNullOrBlank()))
    }
}
