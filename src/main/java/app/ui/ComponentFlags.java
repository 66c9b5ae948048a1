/*
 * Returns ComponentInfoFlags built from 0, so no flag bits are set.
 */
package app.ui;

import android.content.pm.PackageManager;

public final class ComponentFlags {
    public static PackageManager.ComponentInfoFlags build() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }
}
