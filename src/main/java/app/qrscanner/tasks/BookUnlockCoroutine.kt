package app.qrscanner.tasks

import com.lordevo.android.ui.qrscanner.BookItemsViewModel

suspend fun BookItemsViewModel.markUnlocked(contentId: String) {
    // A copy is edited and reassigned so observers get a new list; null lists or unknown ids leave
    // the database untouched.
    val bookItem = bookItems.value?.toMutableList()
    if(bookItem != null) {
        val index = bookItem.indexOfFirst { it.id == contentId }
        if(index >= 0) {
            repository.db.bookDao().unlock(contentId)
            // Modify the item in the list (updating it in your ViewModel's list)
            val updatedItem = bookItem[index].copy(unlocked = true)
            bookItem[index] = updatedItem  // Update the list in your ViewModel
            mutableBookItems.value = bookItem  // Update the LiveData value
        }
    }
}
