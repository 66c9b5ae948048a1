package app.braze.callbacks;

import android.content.pm.PackageManager;

/**
 * The PackageInfo result is thrown away. The call serves only as a presence check through its
 * checked exception.
 */
public final class GsfPackageChecker {
    // Throws NameNotFoundException when the Google Services Framework package is not installed.
    public static void requireGsfPackage(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo("com.google.android.gsf", packageInfoFlags);
    }
}
