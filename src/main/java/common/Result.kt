package common

import entities.BookEntry

/** The outcome of an API request. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    /** The request failed: [data] holds the cached entries that can still be shown. */
    data class Error(val message: ApiError, val data: List<BookEntry>) : Result<Nothing>()
}
