/*
 * Yields a Boolean from a D0_2 flag and a c1_2 holder whose fields are read when the check runs.
 * It returns true only when the flag is false, g.b() holds and a.C() lies within the given
 * distance below b.C(), so repeated calls reflect the latest values.
 */
package app.delivery4;

import h0.D0_2;
import kotlin.jvm.functions.Function0;
import y.c1_2;

public final class ThresholdCheck implements Function0 {
    public final D0_2 this$0;
    public final c1_2 state;

    public ThresholdCheck(c1_2 scrollStateHolder, D0_2 mutableState) {
        this.state = scrollStateHolder;
        this.this$0 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        // True when the flag is off and the position is within 300 of the maximum.
        if (!((Boolean) this.this$0.getValue()).booleanValue()) {
            c1_2 scrollStateHolder = this.state;
            // g.b() must also be true. The comparison is strict, so with b.C() = 1000, 701 gives
            // true and 700 gives false.
            if (scrollStateHolder.g.b() && scrollStateHolder.a.C() > scrollStateHolder.b.C() - 300) {
                z = true;
                return Boolean.valueOf(z);
            }
        }
        z = false;
        return Boolean.valueOf(z);
    }
}
