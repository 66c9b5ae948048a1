/*
 * Zero-argument function with three behaviours picked by kind. Kind 0 returns
 * DefaultInAppMessageWebViewClientListener.b of the argument as a String. Kind 1 calls a on the
 * s_2 argument with the camera permission name and returns Unit. Any other kind reads a value from
 * the o_2 argument.
 */
package app.functions;

import app.compose.material.o_2;

import c.s_2;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import h0.Q1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionOrValueSupplier implements Function0 {
    public final int kind;

    public final Object argument;

    public PermissionOrValueSupplier(Object argument, int switchValue) {
        this.kind = switchValue;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageWebViewClientListener.b((String) argument);
            case 1:
                ((s_2) argument).a("android.permission.CAMERA");
                return Unit.INSTANCE;
            default:
                o_2 state = (o_2) argument;
                Q1_2 pendingState = state.l;
                Q1_2 currentState = state.g;
                Object override = pendingState.getValue();
                // A non-null value in l takes precedence and is returned without consulting j or
                // g.
                if (override != null) {
                    return override;
                }
                float initial = state.j.c();

                // Without a valid position the current value is used as is.
                if (!Float.isNaN(initial)) {
                    // For a real position such as 12.5, c receives 12.5, 0f and g's current value.
                    return state.c(initial, 0f, currentState.getValue());
                } else {
                    return currentState.getValue();
                }
        }
    }
}
