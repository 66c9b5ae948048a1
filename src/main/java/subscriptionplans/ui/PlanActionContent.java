/*
 * Captures a TaldaLorState, a one-argument callback, a modifier and an int, and on invocation with
 * a composer renders SubscriptionPlansContent.PaymentMethodsList from them, returning Unit.
 */
package subscriptionplans.ui;

import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class PlanActionContent implements Function2 {
    public final TaldaLorState $plans;
    /**
     * Kept so that each invocation can derive the forwarded int from the value given at
     * construction.
     */
    public final int $flags;
    public final Function1 $onDismiss;
    public final l_2 $modifier;

    public PlanActionContent(TaldaLorState plans, Function1 onDismiss, l_2 modifier, int flags) {
        this.$plans = plans;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$flags = flags;
    }

    private void invoke(q_2 composer, int flags) {
        // The lowest bit is forced on before l1_2.a runs: stored 6 becomes 7, and stored 7 stays
        // 7.
        int $changed = l1_2.a(this.$flags | 1);
        SubscriptionPlansContent.PaymentMethodsList(this.$plans, this.$onDismiss, this.$modifier, composer, $changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
