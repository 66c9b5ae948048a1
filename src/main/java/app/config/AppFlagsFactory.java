package app.config;

import android.content.pm.PackageManager;

public final class AppFlagsFactory {

    // ApplicationInfo flags with no bits set.
    public static PackageManager.ApplicationInfoFlags defaultAppFlags() {
        // Zero sets no flags, so no optional application data is requested.
        return PackageManager.ApplicationInfoFlags.of(0);
    }
}
