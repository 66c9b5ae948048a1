/*
 * Computes a Boolean from a D0_2 flag and a c1_2 holder, checking them again on every call. The
 * result is true only if the flag is false, g.b() is true and a.C() exceeds b.C() minus 300.
 */
package app.delivery4;

import h0.D0_2;
import kotlin.jvm.functions.Function0;
import y.c1_2;

public final class TrackerThresholdCheck implements Function0 {
    public final D0_2 this$0;
    public final c1_2 state;

    public TrackerThresholdCheck(c1_2 scrollStateHolder, D0_2 mutableState) {
        this.state = scrollStateHolder;
        this.this$0 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        // True when the flag is off and the position is within 300 of the maximum.
        if (!((Boolean) this.this$0.getValue()).booleanValue()) {
            c1_2 scrollStateHolder = this.state;
            // The check is strict: with b.C() = 500, a.C() must be at least 201, so 200 yields
            // false.
            if (scrollStateHolder.g.b() && scrollStateHolder.a.C() > scrollStateHolder.b.C() - 300) {
                z = true;
                return Boolean.valueOf(z);
            }
        }
        z = false;
        return Boolean.valueOf(z);
    }
}
