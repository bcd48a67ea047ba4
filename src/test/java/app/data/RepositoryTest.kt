/*
 * Runs Repository.getBookItems against a MockWebServer on Robolectric, using the application's
 * database. Each test starts with one unlocked cached page stored and a next page set, so the
 * results show what a fetch keeps, adds or clears, for success and for failure.
 */
package app.data

import application.BaseApplication
import common.Result
import common.ServerError
import common.UnauthorizedError
import entities.BookEntry
import kotlinx.coroutines.runBlocking
import network.BookApi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.Preferences
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    @get:Rule val server = MockWebServer()
    private lateinit var repository: Repository
    private lateinit var preferences: Preferences
    private val cachedPage = BookEntry("0", "Old", "", "video", "old-url", 1, "qr-0", true)

    @Before fun setUp() {
        val application = RuntimeEnvironment.getApplication() as BaseApplication
        preferences = Preferences(application)
        // callbackExecutor(Runnable::run) runs Retrofit callbacks on the calling thread.
        val api = Retrofit.Builder().baseUrl(server.url("/")).callbackExecutor(Runnable::run)
            .addConverterFactory(GsonConverterFactory.create()).build().create(BookApi::class.java)
        // Reuses the database the application already opened, paired with the test's own API and
        // preferences.
        repository = Repository(api, application.repository.db, preferences)
        repository.db.bookDao().saveBookEntries(listOf(cachedPage))
        preferences setNextPage "page-2"
    }

    /**
     * Queues one response with the given code and body, then blocks until getBookItems returns.
     */
    private fun fetch(code: Int, body: String): Result<Pair<List<BookEntry>, Boolean>> {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        return runBlocking { repository.getBookItems() }
    }

    @Test fun storesItemsMarksSavedPagesAndDropsTheNextPage() {
        val result = fetch(200, """{"data":[{"id":"1","title":"New","thumbnail":"t","media_type":"video",
            "media_url":"url-1","page_no":1,"qr_code":"qr-1"},
            {"id":"2","title":"Two","media_type":"audio","media_url":"url-2","page_no":2}]}""")
        // Item 1 is on page 1, which the cached page already holds unlocked, so it comes back
        // unlocked. Item 2 lacks a thumbnail and qr_code, so both become empty strings, and its
        // page 2 is not yet saved, hence false.
        val expected = listOf(BookEntry("1", "New", "t", "video", "url-1", 1, "qr-1", true),
            BookEntry("2", "Two", "", "audio", "url-2", 2, "", false))
        assertEquals(Result.Success(Pair(expected, false)), result)
        assertEquals(listOf(cachedPage) + expected, repository.db.bookDao().getBookEntries())
        assertNull(preferences.getNextPage())
    }

    @Test fun keepsTheNextPageWhenEveryPageIsSaved() {
        val result = fetch(200, """{"data":[{"id":"1","title":"New","media_type":"video",
            "media_url":"url-1","page_no":1}]}""") as Result.Success
        // Its one item is on page 1, which is already unlocked in the cache, so the flag is true.
        assertTrue(result.data.second)
    }

    @Test fun errorBodiesGiveTheirErrorWithTheCachedEntries() {
        // Both error statuses still return the cached entry as data.
        val unauthorized = fetch(401, """{"code":401}""") as Result.Error
        assertTrue(unauthorized.message.cause is UnauthorizedError)
        assertEquals(listOf(cachedPage), unauthorized.data)
        val serverError = fetch(500, """{"code":500,"error":{"message":["Boom"]}}""") as Result.Error
        assertTrue(serverError.message.cause is ServerError)
        assertEquals("Boom", serverError.message.message)
    }

    @Test fun noConnectionGivesAnIoErrorWithTheCachedEntries() {
        server.shutdown()
        val result = runBlocking { repository.getBookItems() } as Result.Error
        assertTrue(result.message.cause is IOException)
        assertEquals(listOf(cachedPage), result.data)
    }
}
