/* Stand-in for the camera's barcode scanner, a device: a run or a test feeds it the raw values it reads. */
package scanner

class Barcode(val rawValue: String?)

class BarcodeResult(val barcode: Barcode)

object BarcodeScanner {
    private var onScanned: ((BarcodeResult) -> Unit)? = null

    val isScanning: Boolean
        get() = onScanned != null

    /** Starts the preview; the next code read goes to [onScanned]. */
    fun start(onPreviewStart: () -> Unit, onScanned: (BarcodeResult) -> Unit) {
        this.onScanned = onScanned
        onPreviewStart()
    }

    /** The camera reads a code: scanning stops and the code is delivered. */
    fun read(rawValue: String) {
        val listener = onScanned ?: return
        onScanned = null
        listener(BarcodeResult(Barcode(rawValue)))
    }

    fun stop() {
        onScanned = null
    }
}
