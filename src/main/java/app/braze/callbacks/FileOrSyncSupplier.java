/*
 * Function0 that chooses between two static calls without arguments, and kind 0 selects the first.
 */
package app.braze.callbacks;

import app.core.p5_2;

import com.braze.support.BrazeFileUtils;

import kotlin.jvm.functions.Function0;

public final class FileOrSyncSupplier implements Function0 {
    public final int kind;

    public FileOrSyncSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeFileUtils.d();
            // Any nonzero kind, such as 1 or -1, takes this path.
            default:
                return p5_2.a();
        }
    }
}
