/*
 * A no-argument function whose kind picks one of two actions on target: it either flips a stored
 * Boolean or returns the result of getMessageVersion.p0 for an Application.
 */
package address.card;

import android.app.Application;

import app.lambda.getMessageVersion;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOrVersionAction implements Function0 {
    // selects the action that invoke() performs
    public final int kind;
    /**
     * Its runtime type must match kind: a D0_2 for kind 0 and an Application for any other kind,
     * or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public ToggleOrVersionAction(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                D0_2 parcelableState = (D0_2) this.target;
                // Reads the current value as a Boolean and writes back its negation, so true
                // becomes false; a null value would throw on unboxing.
                parcelableState.setValue(!((Boolean) parcelableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            // Every kind other than 0, including negative values, takes this branch.
            default:
                return getMessageVersion.p0((Application) this.target);
        }
    }
}
