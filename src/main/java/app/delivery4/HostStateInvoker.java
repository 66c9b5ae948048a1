/*
 * Holds a RetryPrompt and, when invoked with a q_2, calls its show method with flags derived from
 * a constant.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HostStateInvoker implements Function2 {
    public final RetryPrompt state;

    public HostStateInvoker(RetryPrompt retryPrompt, int i) {
        this.state = retryPrompt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // The input is a fixed 1 rather than a captured value, so show receives the same flags on
        // every call.
        int updateChangedFlags = l1_2.a(1);
        this.state.show(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
