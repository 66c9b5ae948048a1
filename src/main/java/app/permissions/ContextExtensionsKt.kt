package app.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.core.app.ActivityCompat

/**
 * Unwrap context to find Activity.
 * Returns null if not within an Activity context.
 */
fun Context.findActivity(): Activity? {
    if (this is Activity) return this
    // Recurses through wrapped base contexts until an Activity or a non-wrapper is reached.
    if (this is ContextWrapper) return baseContext.findActivity()
    return null
}

/**
 * Check whether no request rationale should be shown for the permission.
 * Must be used in Activity context.
 * 
 * @return true if no rationale should be shown for the permission
 */
fun Activity.isPermissionDenied(permission: String): Boolean =
        !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

/**
 * Check whether a request rationale should be shown for the permission.
 * Returns false if not within an Activity context.
 */
fun Context.hasPermission(permission: String): Boolean {
    // Without an Activity there is no rationale to query, so this is false.
    val activity = findActivity() ?: return false
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
