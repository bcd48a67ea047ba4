/*
 * Builds a BookItemsViewModel over a Repository whose BookApi talks to a MockWebServer and whose
 * database is the application's own, so rows saved beforehand act as the local copy.
 * fetchedViewModel queues one response, records every isLoading value and pumps the main looper
 * until isFetching turns false, giving up after 250 tries with 20 ms of sleep each. One test
 * checks the published list, the loading sequence and lookup by QR code. The other checks that a
 * server error publishes the stored entries and an event carrying the server's message.
 */
package com.lordevo.android.ui.qrscanner

import android.os.Looper
import app.data.Repository
import application.BaseApplication
import entities.BookEntry
import kotlinx.coroutines.runBlocking
import network.BookApi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.Preferences
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BookItemsViewModelTest {
    /**
     * As a JUnit rule the server starts before each test and shuts down after it, so tests never
     * share a server.
     */
    @get:Rule val server = MockWebServer()
    private val application get() = RuntimeEnvironment.getApplication() as BaseApplication
    private val loading = mutableListOf<Boolean>()

    private fun fetchedViewModel(response: MockResponse): BookItemsViewModel {
        server.enqueue(response)
        // callbackExecutor(Runnable::run) runs Retrofit callbacks on the thread that completes the
        // call, not on Android's main thread.
        val api = Retrofit.Builder().baseUrl(server.url("/")).callbackExecutor(Runnable::run)
            .addConverterFactory(GsonConverterFactory.create()).build().create(BookApi::class.java)
        val viewModel = BookItemsViewModel(Repository(api, application.repository.db, Preferences(application)))
        viewModel.isLoading.observeForever { loading += it }
        // The response arrives in real time, 300 ms late in the first test, so the loop alternates
        // delivering posted main-thread work with short real sleeps.
        for (attempt in 1..250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.isFetching.value == false) break
            Thread.sleep(20)
        }
        assertEquals(false, viewModel.isFetching.value)
        return viewModel
    }

    @Test fun publishesTheItemsAndFindsContentByQrCode() {
        val viewModel = fetchedViewModel(MockResponse().setBodyDelay(300, TimeUnit.MILLISECONDS).setBody("""{"data":[
            {"id":"1","title":"One","media_type":"video","media_url":"url-1","page_no":1,"qr_code":"qr-1"},
            {"id":"2","title":"Two","media_type":"audio","media_url":"url-2","page_no":2,"qr_code":"qr-2"}]}"""))
        val second = BookEntry("2", "Two", "", "audio", "url-2", 2, "qr-2", false)
        assertEquals(second, viewModel.bookItems.value?.get(1))
        assertNull(viewModel.events.value)
        // Exactly one true then one false: the loading flag is raised once and lowered once per
        // fetch.
        assertEquals(listOf(true, false), loading)
        runBlocking {
            assertEquals(second, viewModel.getContent("qr-2"))
            // A null code finds nothing rather than failing.
            assertNull(viewModel.getContent(null))
        }
    }

    @Test fun publishesTheFallbackListAndTheErrorEventOnFailure() {
        val cached = BookEntry("1", "One", "", "video", "url-1", 1, "qr-1", true)
        // This row, saved before the fetch, is what the failed fetch falls back to, unlocked flag
        // included.
        application.repository.db.bookDao().saveBookEntries(listOf(cached))
        val viewModel = fetchedViewModel(MockResponse().setResponseCode(500)
            .setBody("""{"code":500,"error":{"message":["Boom"]}}"""))
        assertEquals(listOf(cached), viewModel.bookItems.value)
        // The event's message is taken from the message array in the error body.
        assertEquals("Boom", viewModel.events.value?.message)
    }
}
