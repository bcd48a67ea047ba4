package dao

import entities.BookEntry

/** Access to book_entity. */
interface BookDao {
    fun getBookEntries(): List<BookEntry>

    /** The page numbers of the unlocked entries. */
    fun getSavedPageNumbers(): List<Int>

    /** Stores the entries; a page once unlocked stays unlocked. */
    fun saveBookEntries(entries: List<BookEntry>)

    fun unlock(id: String)
}
