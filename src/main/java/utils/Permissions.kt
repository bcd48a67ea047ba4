/*
 * True only when the fragment's context already holds the permission; the fragment must be
 * attached.
 */
package utils

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

fun Fragment.hasPermission(permission: String): Boolean =
    requireContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
