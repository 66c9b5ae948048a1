/*
 * Zero-argument function whose result is chosen by kind. Kind 0 passes the argument as a String to
 * DefaultInAppMessageWebViewClientListener.g, and any other kind passes it as a
 * BrazeGeofenceManager to BrazeGeofenceManager.b.
 */
package app.functions;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import kotlin.jvm.functions.Function0;

public final class ArgSwitchSupplier implements Function0 {
    public final int kind;

    /**
     * Its type must fit the kind, or the cast in invoke throws.
     */
    public final Object argument;

    public ArgSwitchSupplier(Object argument, int switchValue) {
        this.kind = switchValue;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageWebViewClientListener.g((String) argument);
            default:
                return BrazeGeofenceManager.b((BrazeGeofenceManager) argument);
        }
    }
}
