/*
 * Reports whether the application context holds every requested permission, each checked against
 * PERMISSION_GRANTED.
 */
package app.permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.di2.BaseApplication

class PermissionChecker(
    private val context: BaseApplication,
) {

    fun hasAllPermissions(vararg permissions: String): Boolean {
        // With no permissions passed, all returns true.
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
        }
    }
}
