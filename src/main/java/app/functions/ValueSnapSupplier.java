/*
 * Zero-argument function that either returns DefaultInAppMessageWebViewClientListener.c of a
 * String argument (kind 0) or, for other kinds, resolves a value from an o_2 argument. That path
 * prefers a non-null l value and falls back to g's value when j yields NaN. Otherwise it compares
 * the position e gives for g's value with j's position and asks the Q0_2 from e for a value on
 * that side.
 */
package app.functions;

import app.compose.material.Q0_2;
import app.compose.material.o_2;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import h0.Q1_2;

import kotlin.jvm.functions.Function0;

public final class ValueSnapSupplier implements Function0 {
    public final int kind;

    public final Object argument;

    public ValueSnapSupplier(Object argument, int switchValue) {
        this.kind = switchValue;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageWebViewClientListener.c((String) argument);
            default:
                o_2 state = (o_2) argument;
                Q1_2 pendingState = state.l;
                Q1_2 currentState = state.g;
                Object override = pendingState.getValue();
                if (override != null) {
                    return override;
                }
                float initial = state.j.c();

                if (!Float.isNaN(initial)) {
                    Object current = currentState.getValue();
                    Q0_2 snapper = state.e();

                    Object oldAnchor;

                    // Looks for the neighbouring anchor in the direction of the position.
                    float prevTarget = snapper.e(current);
                    // No search happens when e matches j's number or is NaN. With e at 10 and j at
                    // 25, a(25, true) is tried; with e at 40, a(25, false).
                    if (prevTarget != initial && !Float.isNaN(prevTarget)) {
                        if (prevTarget < initial) {
                            oldAnchor = snapper.a(initial, true);
                            if (oldAnchor != null) {
                                return oldAnchor;
                            }
                        } else {
                            oldAnchor = snapper.a(initial, false);
                            if (oldAnchor != null) {
                                return oldAnchor;
                            }
                        }
                    }

                    // Reached when the positions matched or a returned null, so g's current value
                    // is kept.
                    return  current;

                } else {
                    return currentState.getValue();
                }
        }
    }
}
