/*
 * Holds a CampaignRemainingTime and a modifier and, when invoked with a composer, renders
 * TimerComponents.TimeDisplay from them, returning Unit.
 */
package subscriptionplans.ui;

import app.subscription.tracking.CampaignRemainingTime;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class PlanLinkContent implements Function2 {
    public final CampaignRemainingTime $planLink;
    public final l_2 $modifier;

    public PlanLinkContent(CampaignRemainingTime planLink, l_2 modifier, int flags) {
        this.$planLink = planLink;
        this.$modifier = modifier;
    }

    private void invoke(q_2 composer, int flags) {
        // Computed from the constant 1, so every invocation forwards the same value no matter
        // which flags arrive.
        int $changed = l1_2.a(1);
        TimerComponents.TimeDisplay(this.$planLink, this.$modifier, composer, $changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
