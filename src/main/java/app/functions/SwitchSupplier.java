/*
 * Zero-argument function that returns DefaultInAppMessageViewLifecycleListener.e when kind is 0
 * and BrazeGeofenceManager.e for every other kind value.
 */
package app.functions;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    public final int kind;

    public SwitchSupplier(int switchValue) {
        this.kind = switchValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewLifecycleListener.e();
            default:
                return BrazeGeofenceManager.e();
        }
    }
}
