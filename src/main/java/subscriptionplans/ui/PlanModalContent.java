/*
 * Renders a VisibilityPanel whose shown state wraps the stored boolean and whose content is a
 * lambda around a fresh PlanScreenContent2, which captures nothing.
 */
package subscriptionplans.ui;

import app.agecheck.CheckedState;
import app.agecheck.VisibilityPanels;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import p0.j_2;

public final class PlanModalContent implements Function2 {
    public final boolean $visible;

    public PlanModalContent(boolean visible) {
        this.$visible = visible;
    }

    private void invoke(q_2 composer, int flags) {
        // For flags 2 the second argument is false, and for 0, 1 or 3 it is true. When composer.q
        // returns false, composer.F() runs instead of the panel.
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            VisibilityPanels.VisibilityPanel(new CheckedState(this.$visible), null, null, null, j_2.c(1417748122, composer, new PlanScreenContent2()), composer, 0x6000, 14);
        } else {
            composer.F();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
