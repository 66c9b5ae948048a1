/*
 * Returns one of four no-argument results chosen by a fixed mode:
 * FeatureFlagsDataStoreProvider$Companion.d for 0, e5_2.a for 1 and FeatureFlag.b for 2, with
 * BrazeNotificationUtils.t for every other value.
 */
package lambdas;

import app.core.e5_2;

import com.braze.models.FeatureFlag;
import com.braze.push.BrazeNotificationUtils;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class FeatureSupplier implements Function0 {
    public final int mode;

    public FeatureSupplier(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return FeatureFlagsDataStoreProvider$Companion.d();
            case 1:
                return e5_2.a();
            case 2:
                return FeatureFlag.b();
            // Mode 3 and any value above or below the listed cases, including negatives, end up
            // here.
            default:
                return BrazeNotificationUtils.t();
        }
    }
}
