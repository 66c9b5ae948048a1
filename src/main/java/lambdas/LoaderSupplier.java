/*
 * Returns one of three no-argument results by a fixed mode:
 * FeatureFlagsDataStoreProvider$Companion.g for 0, ec_2.b for 1 and BrazeNotificationUtils.n0 for
 * any other mode.
 */
package lambdas;

import app.core.ec_2;

import com.braze.push.BrazeNotificationUtils;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class LoaderSupplier implements Function0 {
    public final int mode;

    public LoaderSupplier(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke makes the call again, and no result is kept.
        switch (this.mode) {
            case 0:
                return FeatureFlagsDataStoreProvider$Companion.g();
            case 1:
                return ec_2.b();
            default:
                return BrazeNotificationUtils.n0();
        }
    }
}
