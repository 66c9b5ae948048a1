/*
 * Holds an enabled flag, a click action and a modifier and, when invoked with a composer, renders
 * SubscriptionCta.SubscriptionCtaButton, returning Unit.
 */
package subscriptionplans.ui;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class PlanToggleContent implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final l_2 $modifier;

    public PlanToggleContent(int flags, Function0 onClick, l_2 modifier, boolean enabled) {
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    private void invoke(q_2 composer, int flags) {
        // Uses the fixed input 7, independent of both flags values.
        int $changed = l1_2.a(7);
        // The derived int and the composer lead, then the action, modifier and boolean, unlike the
        // field order.
        SubscriptionCta.SubscriptionCtaButton($changed, composer, this.$onClick, this.$modifier, this.$enabled);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
