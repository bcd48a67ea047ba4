/*
 * Drives the scanning screen end to end. start points a MockWebServer at the port of the app's
 * base_url, queues the item list, grants the camera permission and launches MainActivity,
 * optionally with a deep-link Uri. Tests feed codes through BarcodeScanner.read and wait with
 * runUntil, which alternates 50 ms of looper time with 10 ms of real sleep for at most ten
 * seconds. openedContent takes the WebViewActivity intent that the scanner started for a result,
 * and entry reads its BookEntry. Tests can then answer that activity as if the page had unlocked
 * its entry.
 */
package com.lordevo.android.ui.qrscanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.lordevo.android.ui.MainActivity
import com.lordevo.android.ui.gift.GiftFragment
import com.lordevo.android.ui.webview.WebViewActivity
import com.socialprofitmachine.R
import databinding.QrScannerBinding
import entities.BookEntry
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import scanner.BarcodeScanner
import java.net.InetAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class QrScannerFragmentTest {
    /**
     * Each test calls start, which binds this server to the port named in base_url, so the app's
     * own API client reaches it unchanged; stopServer frees the port after the test.
     */
    private val server = MockWebServer()
    private val items = """{"data":[
        {"id":"a","title":"A","media_type":"video","media_url":"http://localhost/a","page_no":1,"qr_code":"qa"},
        {"id":"b","title":"B","media_type":"video","media_url":"http://localhost/b","page_no":2,"qr_code":"qb"}]}"""

    @After
    fun stopServer() = server.shutdown()

    private fun start(data: Uri? = null, response: MockResponse = MockResponse().setBody(items)): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        server.enqueue(response)
        // Only the port is taken from base_url and the server listens on the loopback address, so
        // the app's requests land here only when base_url names this machine.
        server.start(InetAddress.getLoopbackAddress(), URI(app.getString(R.string.base_url)).port)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN, data)).setup().get()
    }

    private fun MainActivity.scanner() = binding.navHostFragment.fragment as QrScannerFragment

    private fun runUntil(condition: () -> Boolean) {
        // The deadline is checked on each pass, and the condition is checked once more after the
        // loop, so a timeout fails with a message instead of returning quietly.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("condition not reached", condition())
    }

    private fun MainActivity.openedContent(): Intent {
        // Waiting on peek leaves the intent queued; the next line then takes it, so each opened
        // page is consumed once and later checks see only new ones.
        runUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val started = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        return started
    }

    /**
     * The page's BookEntry travels as a Parcelable extra under content; if it is absent, the !!
     * fails with a NullPointerException.
     */
    private fun Intent.entry() = getParcelableExtra<BookEntry>("content")!!

    @Test
    fun scannedCodeOfKnownItemOpensItsContent() {
        val activity = start()
        runUntil { activity.scanner().bookViewModel.bookItems.value != null }
        // The URL ends in qb, item b's qr_code, so item b is the one that opens.
        BarcodeScanner.read("https://book.example/pages/qb")
        assertEquals("b", activity.openedContent().entry().id)
    }

    @Test
    fun unknownCodeShowsInvalidQrDialogAndScanningRestartsOnDismiss() {
        val activity = start()
        runUntil { activity.scanner().bookViewModel.bookItems.value != null }
        BarcodeScanner.read("https://book.example/pages/nothing")
        // Scanning stops while the invalid-code dialog is shown, and it restarts only once the
        // dialog is dismissed and the looper has run.
        assertFalse(BarcodeScanner.isScanning)
        runUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.invalid_qr), shadowOf(dialog).message)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BarcodeScanner.isScanning)
    }

    @Test
    fun deepLinkOpensItsContentWithoutScan() {
        val activity = start(Uri.parse("https://book.example/pages/qa"))
        assertEquals("a", activity.openedContent().entry().id)
        assertTrue(activity.scanner().dismissed)
    }

    @Test
    fun returnWithUnlockedIdUnlocksEntryMovesProgressAndLastUnlockShowsGift() {
        val activity = start()
        val viewModel = activity.scanner().bookViewModel
        runUntil { viewModel.bookItems.value != null }
        val progress = (activity.scanner().binding as QrScannerBinding).progress
        // unlock scans the item's code, checks that exactly this page opened with nothing else
        // queued, and answers it with RESULT_OK and the id under unlocked_id, as WebViewActivity
        // does for an unlocked entry.
        fun unlock(id: String) {
            BarcodeScanner.read("https://book.example/pages/q$id")
            val opened = activity.openedContent()
            assertEquals(id, opened.entry().id)
            assertNull(shadowOf(activity).peekNextStartedActivityForResult())
            shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, Intent().putExtra("unlocked_id", id))
        }

        unlock("a")
        // With two items, one unlock shows 1 and fills the bar to 1 / 2 = 0.5; the unlocked flags
        // and the saved page list show the same single unlock.
        runUntil { progress.text.text == "1" }
        assertEquals(0.5f, progress.bar.progress, 0f)
        assertEquals(listOf(true, false), viewModel.bookItems.value!!.map { it.unlocked })
        assertEquals(listOf(1), viewModel.repository.db.bookDao().getSavedPageNumbers())

        unlock("b")
        // Unlocking the last of the two items replaces the scanner with GiftFragment and leaves
        // scanning stopped.
        runUntil { activity.binding.navHostFragment.fragment is GiftFragment }
        assertFalse(BarcodeScanner.isScanning)
    }

    @Test
    fun spinnerFollowsFetchingAndAnErrorShowsItsMessage() {
        val error = """{"code":500,"error":{"message":["Boom"]}}"""
        // A one-second body delay keeps the request open long enough to see the spinner before the
        // error arrives.
        val activity = start(response = MockResponse().setResponseCode(500).setBody(error).setBodyDelay(1, TimeUnit.SECONDS))
        val sheet = (activity.scanner().binding as QrScannerBinding).bottomSheet
        runUntil { sheet.indeterminateProgress.visibility == View.VISIBLE }
        assertEquals(View.GONE, sheet.bookItems.visibility)
        // When fetching ends, the spinner goes and the error group shows the server's message
        // while the list stays hidden.
        runUntil { sheet.indeterminateProgress.visibility == View.GONE }
        assertEquals(View.VISIBLE, sheet.errorGrp.visibility)
        assertEquals("Boom", sheet.errorGrp.text.toString())
    }
}
