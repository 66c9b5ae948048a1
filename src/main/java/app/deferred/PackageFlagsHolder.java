/*
 * Builds empty PackageInfoFlags, a type available from Android API 33.
 */
package app.deferred;

import android.content.pm.PackageManager;

public final class PackageFlagsHolder {
    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
