/*
 * Runs the scanner screen. When the camera is granted, it observes the items of a
 * BookItemsViewModel and starts BarcodeScanner. Each items update moves the progress, and once all
 * pages are unlocked, replace is called on the view's container with a GiftFragment.
 * onContentScanned opens an entry in WebViewActivity, and the id that page returns goes to
 * markUnlocked. The scanner, the scan-line animator and the tune player are stopped or released in
 * onDestroyView.
 */
package com.lordevo.android.ui.qrscanner

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.qrscanner.tasks.handleDeepLink
import app.qrscanner.tasks.markUnlocked
import app.qrscanner.tasks.onPreviewStart
import app.qrscanner.tasks.onQRScanned
import app.qrscanner.tasks.updateScanProgress
import application.BaseApplication
import com.lordevo.android.ui.gift.GiftFragment
import com.lordevo.android.ui.webview.WebViewActivity
import com.socialprofitmachine.R
import databinding.QrScannerBinding
import dispatch.DispatchingCallback
import entities.BookEntry
import fragment.BaseFragment
import kotlinx.coroutines.launch
import scanner.BarcodeScanner
import util.SplashProvider
import utils.DimensionUtils
import utils.hasPermission

/** The scanner screen: scanning a page's QR code opens its content and unlocks it. */
class QrScannerFragment : BaseFragment() {

    /**
     * Built on first use from BaseApplication's factory and scoped to this fragment. The first use
     * must come after the fragment is attached, because requireActivity throws before that.
     */
    val bookViewModel: BookItemsViewModel by lazy {
        val factory = (requireActivity().application as BaseApplication).viewModelFactory
        ViewModelProvider(this, factory)[BookItemsViewModel::class.java]
    }

    /** The content id of the deep link that started the activity, if any. */
    val pathSegment: String? by lazy { requireActivity().intent.data?.lastPathSegment }

    /** Set once the deep link is handled. */
    var dismissed = false

    var scanLineAnimator: Animator? = null

    /**
     * Lazy, so that onDestroyView releases a player only if one was ever made; MediaPlayer.create
     * gives null when it cannot create a player.
     */
    val tunePlayer: Lazy<MediaPlayer?> = lazy { MediaPlayer.create(requireContext(), R.raw.tune) }

    /** Moves the progress to the unlocked count; once every page is unlocked the gift shows instead. */
    private val itemsObserver = Observer<List<BookEntry>> { items ->
        val unlocked = items.count { it.unlocked }
        (binding as QrScannerBinding?)?.let { lifecycleScope.launch { updateScanProgress(it, unlocked, items.size) } }
        // The isNotEmpty check matters: with no items, 0 unlocked equals a size of 0 and would
        // show the gift. With 5 items and 3 unlocked, the progress gets 3 of 5 and the scanner
        // stays.
        if (items.isNotEmpty() && unlocked == items.size)
            (view?.parent as FragmentContainerView?)?.replace(GiftFragment())
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        QrScannerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as QrScannerBinding
        (requireActivity() as? SplashProvider)?.getSplashView()?.visibility = View.GONE
        bookViewModel.isFetching.observe(this, DispatchingCallback(binding))
        bookViewModel.events.observe(this) { error ->
            binding.bottomSheet.errorGrp.text = error.message
            binding.bottomSheet.errorGrp.visibility = View.VISIBLE
        }
        // Without the camera permission, nothing loads yet: the permission view shows, and
        // onRequestPermissionsResult loads the items if the user grants it.
        if (hasPermission(Manifest.permission.CAMERA)) {
            loadBookItems()
        } else {
            findPermissionView()?.visibility = View.VISIBLE
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST)
        }
        if (!pathSegment.isNullOrEmpty()) lifecycleScope.launch { handleDeepLink() }
    }

    fun findPermissionView(): View? = (binding as QrScannerBinding?)?.permission

    /** The book's items reach the progress, and the camera starts scanning. */
    fun loadBookItems() {
        // LiveData ignores a repeat of the same observer and owner, so the reloads from the two
        // result callbacks add no second observer.
        bookViewModel.bookItems.observe(this, itemsObserver)
        startBarcodeScanner()
    }

    fun startBarcodeScanner() {
        BarcodeScanner.start({ lifecycleScope.launch { onPreviewStart() } }, { onQRScanned(it) })
    }

    /** The scan line sweeps the scan window, down and up, until it is cancelled. */
    fun startScanLineAnimation() {
        val binding = binding as QrScannerBinding? ?: return
        // The sweep spans 225 dp around the line's rest position. At density 2 that is 450 px, so
        // the line moves between -225 and 225 px, taking 1500 ms each way.
        val half = DimensionUtils.dpToPx(225) / 2f
        scanLineAnimator = ObjectAnimator.ofFloat(binding.include.scanLine, View.TRANSLATION_Y, -half, half).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    /** Opens the entry's content; the scan unlocks it, which the content page confirms on return. */
    fun onContentScanned(bookItem: BookEntry) {
        // The extra is a copy marked unlocked; bookItem itself keeps its own flag.
        val intent = Intent(requireContext(), WebViewActivity::class.java)
            .putExtra("content", bookItem.copy(unlocked = true))
        startActivityForResult(intent, CONTENT_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != CONTENT_REQUEST) return
        val id = data?.getStringExtra("unlocked_id")
        // Items reload whenever the camera is granted, but the unlock runs only for RESULT_OK with
        // an unlocked_id extra. A cancelled page or a missing extra unlocks nothing.
        if (hasPermission(Manifest.permission.CAMERA)) loadBookItems()
        if (resultCode == Activity.RESULT_OK && id != null) lifecycleScope.launch { bookViewModel.markUnlocked(id) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An interrupted request delivers empty results, so firstOrNull is null and nothing loads.
        if (requestCode == CAMERA_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
            loadBookItems()
    }

    override fun onDestroyView() {
        BarcodeScanner.stop()
        scanLineAnimator?.cancel()
        if (tunePlayer.isInitialized()) tunePlayer.value?.release()
        // super runs last, because BaseFragment clears binding there.
        super.onDestroyView()
    }

    private companion object {
        const val CAMERA_REQUEST = 1
        const val CONTENT_REQUEST = 2
    }
}
