/*
 * Holds a title string and a modifier and, when invoked with a composer, renders
 * SubscriptionPlansContent.PlanHeader with them, returning Unit.
 */
package subscriptionplans.ui;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class PlanTitleContent implements Function2 {
    public final String $title;
    public final l_2 $modifier;

    public PlanTitleContent(String title, l_2 modifier, int flags) {
        this.$title = title;
        this.$modifier = modifier;
    }

    private void invoke(q_2 composer, int flags) {
        // Uses the fixed input 0x31, so the forwarded value does not depend on the constructor's
        // or the caller's flags.
        int $changed = l1_2.a(0x31);
        SubscriptionPlansContent.PlanHeader(this.$title, this.$modifier, composer, $changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
