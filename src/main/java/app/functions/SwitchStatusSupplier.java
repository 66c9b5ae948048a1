/*
 * Zero-argument function that returns DefaultInAppMessageViewLifecycleListener.i when kind is 0
 * and BrazeGeofenceManager.s for every other kind value set at construction.
 */
package app.functions;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.jvm.functions.Function0;

public final class SwitchStatusSupplier implements Function0 {
    public final int kind;

    public SwitchStatusSupplier(int switchValue) {
        this.kind = switchValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewLifecycleListener.i();
            default:
                return BrazeGeofenceManager.s();
        }
    }
}
