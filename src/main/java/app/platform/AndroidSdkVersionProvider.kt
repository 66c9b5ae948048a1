package app.platform

import android.os.Build

/**
 * Default implementation that returns the actual device API level.
 */
class AndroidSdkVersionProvider : SdkVersionProvider {
    /**
     * This reads the field on every call and keeps no copy.
     */
    override fun invoke(): Int = Build.VERSION.SDK_INT
}
