/*
 * Function1 callback that writes each boolean it is given into the one MutableState captured at
 * construction.
 */
package app.address7;

import h0.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Writes the received boolean into the captured state.
public final class BooleanStateSetter implements Function1 {
    public final MutableState state;

    public BooleanStateSetter(MutableState state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        // A null or non-Boolean argument fails at the cast above, so the state is never changed by
        // such input.
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
