/*
 * Holds a SubscriptionPlansViewModel and, when invoked with a composer, renders
 * SubscriptionPlansContent.SubscriptionPlansScreen for that model, returning Unit.
 */
package subscriptionplans.ui;

import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanHeaderContent implements Function2 {
    public final SubscriptionPlansViewModel $planModel;

    public PlanHeaderContent(SubscriptionPlansViewModel planModel, int flags) {
        this.$planModel = planModel;
    }

    private void invoke(q_2 composer, int flags) {
        // Computed from the constant 1, so every invocation forwards the same value no matter
        // which flags arrive.
        int $changed = l1_2.a(1);
        SubscriptionPlansContent.SubscriptionPlansScreen(this.$planModel, composer, $changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
