/*
 * Returns FeatureFlagsDataStoreProvider$Companion.c for mode 0 and Braze.Q for any other mode,
 * making the call again on each invoke.
 */
package lambdas;

import com.braze.Braze;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class SupplierFunction implements Function0 {
    public final int mode;

    public SupplierFunction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return FeatureFlagsDataStoreProvider$Companion.c();
            // Mode 1 and negative modes land here.
            default:
                return Braze.Q();
        }
    }
}
