/*
 * Bundles a TaldaLorState, a PaymentMethodState and a one-argument callback, and on each
 * invocation with a composer renders SubscriptionPlansContent.SubscriptionPlansScaffold from them,
 * returning Unit.
 */
package subscriptionplans.ui;

import app.card.ui.PaymentMethodState;

import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlanFooterContent implements Function2 {
    public final PaymentMethodState $strings;
    public final Function1 $onDismiss;
    public final TaldaLorState $plans;

    public PlanFooterContent(TaldaLorState plans, PaymentMethodState strings, Function1 onDismiss, int flags) {
        this.$plans = plans;
        this.$strings = strings;
        this.$onDismiss = onDismiss;
    }

    private void invoke(q_2 composer, int flags) {
        // The int handed on comes from l1_2.a(1), a fixed input that does not depend on the flags
        // received here.
        int $changed = l1_2.a(1);
        SubscriptionPlansContent.SubscriptionPlansScaffold(this.$plans, this.$strings, this.$onDismiss, composer, $changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to the composer type and the second to Number, so wrong
        // argument types throw ClassCastException.
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
