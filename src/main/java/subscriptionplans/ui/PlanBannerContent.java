/*
 * Holds an action and a modifier and, when invoked with a composer, renders
 * SubscriptionPlansContent.LinkedTextSection with them, returning Unit.
 */
package subscriptionplans.ui;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class PlanBannerContent implements Function2 {
    public final Function0 $action;
    public final l_2 $modifier;

    public PlanBannerContent(int flags, Function0 action, l_2 modifier) {
        this.$action = action;
        this.$modifier = modifier;
    }

    private void invoke(q_2 composer, int flags) {
        int $changed = l1_2.a(1);
        // Argument order differs from field order: the derived int and the composer come first,
        // then the action and modifier.
        SubscriptionPlansContent.LinkedTextSection($changed, composer, this.$action, this.$modifier);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
