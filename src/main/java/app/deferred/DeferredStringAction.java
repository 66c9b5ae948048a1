/*
 * Holds one argument and a kind; kind 0 passes a String to l3_2.o, kind 1 passes it to
 * BrazeUser.x, and any other kind resets a FloatState.
 */
package app.deferred;

import app.core.l3_2;

import com.braze.BrazeUser;

import state.FloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredStringAction implements Function0 {
    public final int kind;
    public final Object value;

    public DeferredStringAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return l3_2.o((String) value);
            case 1: return BrazeUser.x((String) value);
            default: {
                FloatState lock = (FloatState) value;
                // Writes 0.0f on every call, so repeated calls leave the same state; returns Unit
                // since only the write matters.
                lock.setFloatValue(0.0f);
                return Unit.INSTANCE;
            }
        }
    }
}
