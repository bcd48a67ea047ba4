/*
 * After a 300 ms pause, reveals the scanner UI in two chained animator sets. The first fades out
 * the permission view and dims the overlay and corners to 0.75. When it ends, the second hides the
 * permission view, shows the scan message, fades in the hint, scan line and message, and fades the
 * corners out. It then hands off to startScanLineAnimation. Nothing starts while a deep-link path
 * segment is present and not yet dismissed.
 */
package app.qrscanner.tasks

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.lordevo.android.ui.qrscanner.QrScannerFragment
import databinding.QrScannerBinding
import kotlinx.coroutines.delay

suspend fun QrScannerFragment.onPreviewStart() {
    delay(300)
    (binding as QrScannerBinding?)?.let { binding ->
        val aSet = AnimatorSet()
        // The first set gets its fades only if the overlay is fully opaque. This keeps a repeat
        // call from fading the overlay and corners again.
        if(binding.include.overlay.alpha == 1f)
            aSet.playTogether(
                ObjectAnimator.ofFloat(findPermissionView(), View.ALPHA, 0f),
                ObjectAnimator.ofFloat(binding.include.overlay, View.ALPHA, 0.75f),
                ObjectAnimator.ofFloat(binding.include.corners, View.ALPHA, .75f)
            )

        aSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                findPermissionView()?.visibility = View.GONE
                binding.include.scanMessage.visibility = View.VISIBLE

                // The second set is built inside the first set's end callback, so its fades run
                // only after the overlay dimming has finished.
                AnimatorSet().also { animatorSet ->
                    animatorSet.playTogether(
                        ObjectAnimator.ofFloat(binding.include.hint, View.ALPHA, 1f),
                        ObjectAnimator.ofFloat(binding.include.scanLine, View.ALPHA, 1f),
                        ObjectAnimator.ofFloat(binding.include.corners, View.ALPHA, 0f),
                        ObjectAnimator.ofFloat(binding.include.scanMessage, View.ALPHA, 0f, 1f),
                    )

                    animatorSet.addListener(object: Animator.AnimatorListener{
                        override fun onAnimationEnd(animator: Animator) {
                            // The looping scan line starts only once every fade in the second set
                            // has completed.
                            startScanLineAnimation()
                        }

                        override fun onAnimationStart(animator: Animator) {}
                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                    animatorSet.start()
                }
            }

            override fun onAnimationStart(animator: Animator) { }
            override fun onAnimationCancel(animator: Animator) { }
            override fun onAnimationRepeat(animator: Animator) { }
        })
        // Without a deep link, or once it has been handled, reveal the scanner
        if(pathSegment.isNullOrEmpty() || dismissed) aSet.start()
    }
}
