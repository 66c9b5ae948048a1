/*
 * Describes which Android API levels the running device meets, as boolean flags. DEFAULT reads
 * SDK_INT once at creation and compares it with each version code.
 */
package app.sdk

import android.os.Build

interface SdkCapabilities {
    val sdkInt: Int
    val supportsApi28: Boolean
    val supportsApi29: Boolean
    val supportsApi30: Boolean
    val supportsApi31: Boolean
    val supportsApi33: Boolean
    val supportsDefaultFeature: Boolean
    val supportsLegacyFeature: Boolean

    companion object {
        val DEFAULT: SdkCapabilities =
            object : SdkCapabilities {
                // The flags below read sdkInt during construction, so it must stay first;
                // otherwise they would compare against 0.
                override val sdkInt: Int = Build.VERSION.SDK_INT
                // Fixed to true regardless of sdkInt.
                override val supportsLegacyFeature: Boolean = true
                override val supportsDefaultFeature: Boolean = true
                // Example: on API 29, supportsApi28 and supportsApi29 are true, later ones false.
                override val supportsApi28: Boolean = sdkInt >= Build.VERSION_CODES.P
                override val supportsApi29: Boolean = sdkInt >= Build.VERSION_CODES.Q
                override val supportsApi30: Boolean = sdkInt >= Build.VERSION_CODES.R
                override val supportsApi31: Boolean = sdkInt >= Build.VERSION_CODES.S
                override val supportsApi33: Boolean = sdkInt >= Build.VERSION_CODES.TIRAMISU
            }
    }
}
