@file:JvmName("Permissions")

package app.mileno.util

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * True when the fragment's context holds at least one of the permissions; false without a context.
 */
fun hasPermissions(fragment: Fragment, permissions: Array<String>): Boolean {
    val context = fragment.context ?: return false
    // One granted permission is enough, not all of them; an empty array gives false.
    return permissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
