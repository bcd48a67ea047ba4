package com.lordevo.android.ui.qrscanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.ApiError
import common.Result
import common.SingleLiveEvent
import entities.BookEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.data.Repository

class BookItemsViewModel constructor(
    val repository: Repository
) : ViewModel() {

    /* Process the streams of items.
        - [fetchDeferred] fetches the [BookEntry] items, which are encapsulated into a result.
        - The result's data is separated into [mutableBookItems] & [mutableEvents].
     */

    public val isLoading: LiveData<Boolean>
        get() = mutableFetching

    val mutableBookItems = MutableLiveData<List<BookEntry>>()
    val bookItems: LiveData<List<BookEntry>>
        get() = mutableBookItems

    /** Page progress derived from the current book items. */
    private val pageProgress: LiveData<Pair<Int, Int>> =
        Transformations.map(bookItems) { items -> Pair(0, items?.size ?: 0) }

    /** Error events raised while fetching the book items. */
    private val mutableEvents = SingleLiveEvent<ApiError>()
    val events: LiveData<ApiError>
        get() = mutableEvents

    private val mutableFetching = MutableLiveData<Boolean>()
    val isFetching: LiveData<Boolean>
        get() = mutableFetching

    /** Fetch streams of items */
    private val fetchDeferred: Deferred<Unit> = fetchBookItemAsync(viewModelScope)

    /**
     * Runs once, at construction; keep fetchDeferred declared after the fields this writes, or the
     * IO thread may see them null.
     */
    private fun fetchBookItemAsync(scope: CoroutineScope): Deferred<Unit> =
        scope.async(Dispatchers.IO) {

            /**
            [Repository] items are encapsulated into [Result],
            we use pattern matching to extract success or error events.
             */

            mutableFetching.postValue(true)
            val result: Result<Pair<List<BookEntry>, Boolean>> =
                repository.getBookItems()

            // LiveData.value may only be set on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                when (result) {
                    is Result.Success -> {
                        // The pair's Boolean is dropped here.
                        mutableBookItems.value = result.data.first
                    }

                    is Result.Error -> {
                        // A failure still publishes its fallback list before raising the error
                        // event.
                        mutableBookItems.value = result.data
                        mutableEvents.value = result.message
                    }
                }
            }

            mutableFetching.postValue(false)
        }

    suspend fun getContent(qrCode: String?): BookEntry? {
        // Waits for the single startup fetch; rethrows if that fetch threw.
        fetchDeferred.await()
        // Returns the first match, or null when none matches or no list arrived.
        return bookItems.value?.find {
            it.qrCode == qrCode
        }
    }

}
