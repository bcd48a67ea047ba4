/*
 * Handles a decoded QR code. It stops the scan line loop, snaps the line back to the top over 150
 * ms and plays the tune. Then it resolves the content named by the last path segment of the
 * barcode's raw value. A match plays the scan line's success animation and opens the content. No
 * match shows an invalid-QR message, and closing it restarts both the scan line loop and the
 * barcode scanner.
 */
package app.qrscanner.tasks

import android.animation.Animator
import android.animation.ObjectAnimator
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lordevo.android.ui.qrscanner.QrScannerFragment
import com.socialprofitmachine.R
import databinding.QrScannerBinding
import dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scanner.BarcodeResult

fun QrScannerFragment.onQRScanned(barcode: BarcodeResult) {
    (binding as QrScannerBinding?)?.let { binding ->
        scanLineAnimator?.cancel()
        // This animates TRANSLATION_Y back to 0, so the line returns to its resting position
        // before the result is shown.
        ObjectAnimator.ofFloat(binding.include.scanLine, View.TRANSLATION_Y, 0f)
            .setDuration(150).also {
                tunePlayer.value?.start()
                it.addListener(object: Animator.AnimatorListener{
                    override fun onAnimationEnd(animator: Animator) {
                        // The content lookup waits until the snap-back animation has ended, then
                        // runs on the IO dispatcher, off the main thread.
                        lifecycleScope.launch(Dispatchers.IO){
                            val bookItem = bookViewModel.getContent(Uri.parse(barcode.barcode.rawValue).lastPathSegment)
                            // The view updates and dialog display run on the Main dispatcher,
                            // because views may only be touched on the main thread.
                            withContext(Dispatchers.Main) {
                                if (bookItem != null) {
                                    binding.include.scanLine.also {
                                        it.playAnimation()
                                        it.addAnimatorListener(object: Animator.AnimatorListener{
                                            override fun onAnimationEnd(animator: Animator?) {
                                                // Removing the listener here lets it fire only once.
                                                // Without this, it would pile up on the shared scan
                                                // line view and open stale content on later scans.
                                                it.removeAllAnimatorListeners()
                                                onContentScanned(bookItem)
                                                it.cancelAnimation()
                                            }

                                            override fun onAnimationStart(animator: Animator?) {}
                                            override fun onAnimationCancel(animator: Animator?) {}
                                            override fun onAnimationRepeat(animator: Animator?) {}
                                        })
                                        it.playAnimation()
                                    }
                                } else {
                                    DialogHelper.showMessage(
                                        requireActivity(),
                                        getString(R.string.invalid_qr),
                                    ) {
                                        // The line animation and the scanner are both restarted,
                                        // so the user can try another code once the message is
                                        // dismissed.
                                        startScanLineAnimation()
                                        startBarcodeScanner()
                                    }
                                }
                            }
                        }
                    }

                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }.start()
    }
}
