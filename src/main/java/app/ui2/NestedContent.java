/*
 * Forwards a two-argument function call to PaymentMethodComposablesKt.ReadyStateRow for the stored
 * Ready state. The first argument is cast to h0.q_2 and the second is ignored.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NestedContent implements Function2 {
    public final int changed;
    public final PaymentMethodState.Ready inner;

    public NestedContent(PaymentMethodState.Ready inner, int changed) {
        this.inner = inner;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentMethodState.Ready ready = this.inner;
        // The captured flags get their low bit set before h0.l1_2.a, so changed = 2 becomes 3.
        int updatedChanged = h0.l1_2.a(this.changed | 1);
        PaymentMethodComposablesKt.ReadyStateRow(ready, (h0.q_2) obj, updatedChanged);
        return Unit.INSTANCE;
    }
}
