/*
 * Holds a SubscriptionPlanUiModel and a one-argument select callback and, when invoked with a
 * composer, renders PlanComposablesKt.PlanItemRow with them, returning Unit.
 */
package subscriptionplans.ui;

import app.subscription.tracking.SubscriptionPlanUiModel;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlanSelectionContent implements Function2 {
    public final SubscriptionPlanUiModel $state;
    public final Function1 $onSelect;

    public PlanSelectionContent(SubscriptionPlanUiModel state, Function1 onSelect, int flags) {
        this.$state = state;
        this.$onSelect = onSelect;
    }

    private void invoke(q_2 composer, int flags) {
        // Computed from the constant 1, so every invocation forwards the same value no matter
        // which flags arrive.
        int $changed = l1_2.a(1);
        PlanComposablesKt.PlanItemRow(this.$state, this.$onSelect, composer, $changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
