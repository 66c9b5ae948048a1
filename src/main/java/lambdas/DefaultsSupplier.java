/*
 * Returns one of three no-argument results depending on the mode fixed at construction:
 * EventDuplicationValidatorDataStoreProvider$Companion.c for 0, Braze.N1 for 1 and
 * BrazeNotificationUtils.m0 for any other value.
 */
package lambdas;

import android.os.Build;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;
import com.braze.storage.EventDuplicationValidatorDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class DefaultsSupplier implements Function0 {
    public final int mode;

    public DefaultsSupplier(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached, so every invoke repeats the chosen call.
        switch (this.mode) {
            case 0:
                return EventDuplicationValidatorDataStoreProvider$Companion.c();
            case 1:
                String model = Build.MODEL;
                return Braze.N1();
            default:
                return BrazeNotificationUtils.m0();
        }
    }
}
