package ci

import android.Manifest

/**
 * Only fine location is requested. Because the permission string is fixed, all instances compare
 * equal.
 */
class LocationPermissionRequest {
    val permission: String = Manifest.permission.ACCESS_FINE_LOCATION

    override fun equals(other: Any?): Boolean =
        this === other || other is LocationPermissionRequest && permission == other.permission

    // The permission is fixed, so every instance shares one hash code.
    override fun hashCode(): Int = -1888586689

    override fun toString(): String = "PermissionRequest(permission=$permission)"

    companion object {
        @JvmField
        val DEFAULT = LocationPermissionRequest()
    }
}
