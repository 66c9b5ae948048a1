/*
 * Returns one of three no-argument results chosen by a fixed mode:
 * PushDeliveryDataStoreProvider$Companion.a for 0, Braze.m1 for 1 and
 * BrazePushReceiver.Companion.d for any other value.
 */
package lambdas;

import com.braze.Braze;
import com.braze.push.BrazePushReceiver;
import com.braze.storage.PushDeliveryDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class PushSupplier implements Function0 {
    public final int mode;

    public PushSupplier(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return PushDeliveryDataStoreProvider$Companion.a();
            case 1:
                return Braze.m1();
            // Negative modes also reach this default case.
            default:
                return BrazePushReceiver.Companion.d();
        }
    }
}
