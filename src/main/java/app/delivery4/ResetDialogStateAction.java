/*
 * Replaces the held h0.D0_2 value with a SwipeButtonState.copy of the current value, passing false
 * three times and then 7. The stored value must be a SwipeButtonState, or the cast throws.
 */
package app.delivery4;

import app.gesture.SwipeButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetDialogStateAction implements Function0 {
    public final h0.D0_2 state;

    public ResetDialogStateAction(h0.D0_2 mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        h0.D0_2 mutableState = this.state;
        mutableState.setValue(SwipeButtonState.copy((SwipeButtonState) mutableState.getValue(), false, false, false, 7));
        return Unit.INSTANCE;
    }
}
