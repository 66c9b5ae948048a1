/*
 * Action that empties the held text state, reports the empty string to the change callback, then
 * calls x(false) on the held r_2 value, and returns Unit.
 */
package app.ui.callbacks2;

import A0.r_2;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearTextAction implements Function0 {
    public final Function1 onValueChange;
    public final r_2 focus;
    public final D0_2 textState;

    public ClearTextAction(r_2 focus, D0_2 textState, Function1 onValueChange) {
        this.onValueChange = onValueChange;
        this.focus = focus;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        // The state is cleared before the callback runs, so the callback and the state agree on
        // the empty value.
        textState.setValue("");
        onValueChange.invoke("");
        focus.x(false);
        return Unit.INSTANCE;
    }
}
