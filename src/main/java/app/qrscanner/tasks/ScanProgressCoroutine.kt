/*
 * After 300 ms, shows current as text and sets the bar to current/total; for example, 3 of 4 gives
 * 0.75.
 */
package app.qrscanner.tasks

import databinding.QrScannerBinding
import kotlinx.coroutines.delay

suspend fun updateScanProgress(binding: QrScannerBinding, current: Int, total: Int) {
    delay(300)
    binding.progress.text.also {
        val progress = current / total.toDouble()
        it.text = "$current"
        binding.progress.bar.setProgress(progress)
    }
}
