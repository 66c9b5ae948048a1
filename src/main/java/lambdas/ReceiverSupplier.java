/*
 * Returns FeatureFlagsDataStoreProvider$Companion.h when built with mode 0 and
 * BrazePushReceiver.Companion.c for every other mode, making the call again on each invoke.
 */
package lambdas;

import com.braze.push.BrazePushReceiver;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class ReceiverSupplier implements Function0 {
    public final int mode;

    public ReceiverSupplier(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return FeatureFlagsDataStoreProvider$Companion.h();
            // Modes 1, 7 and -1 all take this branch.
            default:
                return BrazePushReceiver.Companion.c();
        }
    }
}
