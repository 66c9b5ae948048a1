/*
 * Holds an enabled flag, a click action and a modifier and, when invoked with a composer, renders
 * CtaButtonBarKt.CtaButtonBar with them, returning Unit.
 */
package subscriptionplans.ui;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class PlanRowContent implements Function2 {
    public final boolean $enabled;
    public final l_2 $modifier;
    public final Function0 $onClick;

    public PlanRowContent(int flags, Function0 onClick, l_2 modifier, boolean enabled) {
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$onClick = onClick;
    }

    private void invoke(q_2 composer, int flags) {
        int $changed = l1_2.a(1);
        // The derived int and the composer come first, then the click action, the modifier and the
        // boolean, unlike the field order.
        CtaButtonBarKt.CtaButtonBar($changed, composer, this.$onClick, this.$modifier, this.$enabled);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
