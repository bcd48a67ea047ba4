/*
 * Looks up the content for the deep-link path segment and opens it if found. Otherwise it shows an
 * invalid-QR message whose dismissal reloads book items when camera permission is held.
 */
package app.qrscanner.tasks

import android.Manifest
import android.view.View
import com.lordevo.android.ui.qrscanner.QrScannerFragment
import com.socialprofitmachine.R
import dialog.DialogHelper
import utils.hasPermission

suspend fun QrScannerFragment.handleDeepLink() {
    val bookItem = bookViewModel.getContent(pathSegment)
    if(bookItem != null) {
        onContentScanned(bookItem)
    } else
        DialogHelper.showMessage(requireActivity(), getString(R.string.invalid_qr)) {
            if(hasPermission(Manifest.permission.CAMERA))
                loadBookItems()
        }

    findPermissionView()?.visibility = View.GONE
    // This is set right after the dialog is shown, not when it is dismissed. onPreviewStart reads
    // it to decide whether to reveal the scanner while a path segment is present.
    dismissed = true
}
