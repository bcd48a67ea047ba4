/*
 * Retrofit builds the implementation; getBookItems is a suspending GET on book-items, relative to
 * the base URL.
 */
package network

import com.lordevo.android.data.models.BookItem
import com.lordevo.android.data.models.CommonResponse
import retrofit2.Response
import retrofit2.http.GET

/** The book API. */
interface BookApi {
    @GET("book-items")
    suspend fun getBookItems(): Response<CommonResponse<List<BookItem>>>
}
