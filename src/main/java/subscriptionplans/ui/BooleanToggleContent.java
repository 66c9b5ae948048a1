/*
 * Callback that, when invoked with a composer and an int, renders PlanComposablesKt.PlanIndicator
 * from the stored boolean and modifier and returns Unit.
 */
package subscriptionplans.ui;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class BooleanToggleContent implements Function2 {
    public final boolean $enabled;
    public final l_2 $modifier;

    public BooleanToggleContent(boolean enabled, l_2 modifier, int flags) {
        this.$enabled = enabled;
        this.$modifier = modifier;
    }

    private void invoke(q_2 composer, int flags) {
        // The int handed on comes from l1_2.a(1), a fixed input, so it does not vary with the
        // flags this call receives.
        int $changed = l1_2.a(1);
        PlanComposablesKt.PlanIndicator(this.$enabled, this.$modifier, composer, $changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is cast to Number before unboxing, so a non-Number argument throws
        // ClassCastException.
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
