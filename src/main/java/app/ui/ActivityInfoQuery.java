/*
 * Looks up an activity's info only for the side effect: the result is discarded, and a component
 * that the PackageManager cannot find raises NameNotFoundException.
 */
package app.ui;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class ActivityInfoQuery {
    public static void query(PackageManager packageManager, ComponentName componentName, PackageManager.ComponentInfoFlags componentInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getActivityInfo(componentName, componentInfoFlags);
    }
}
