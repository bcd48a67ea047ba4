package dialog

import android.app.Activity
import android.app.AlertDialog

object DialogHelper {
    /** Shows a message with an OK button; [onDismiss] runs when the dialog closes. */
    fun showMessage(activity: Activity, message: String, onDismiss: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
