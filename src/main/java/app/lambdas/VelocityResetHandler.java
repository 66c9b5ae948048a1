/*
 * A per-frame callback that takes the stored currentValue, resets it to zero, and hands the taken
 * value to onVelocity. For example, 3.5 is reported once, and a later frame reports 0 unless
 * something sets the value again.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VelocityResetHandler implements Function1 {
    public final SizeKt state;
    public final Function1 onVelocity;

    public VelocityResetHandler(SizeKt state, Function1 onVelocity) {
        this.state = state;
        this.onVelocity = onVelocity;
    }

    @Override
    public Object invoke(Object frameTime) {
        long timeVal = (Long) frameTime;
        float c = state.currentValue;
        // The reset happens before the callback, so the callback reads 0 from the state if it
        // reads it.
        state.currentValue = 0.0f;
        Float cf = Float.valueOf(c);
        onVelocity.invoke(cf);
        return Unit.INSTANCE;
    }
}
