/*
 * Writes each Boolean it receives into the held D0_2 state through setValue; a null argument
 * throws on unboxing before the state is touched.
 */
package app.gesture;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1<Boolean, Unit> {
    public final D0_2 state;

    public BooleanStateSetter(D0_2 state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        bool.booleanValue();
        this.state.setValue(bool);
        return Unit.INSTANCE;
    }
}
