/*
 * Renders a VisibilityPanel whose shown state wraps the stored boolean and whose content is a
 * lambda built around CartItemClickHandler with the dismiss action.
 */
package subscriptionplans.ui;

import app.agecheck.CheckedState;
import app.agecheck.VisibilityPanels;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import p0.j_2;

public final class PlanDialogContent implements Function2 {
    public final boolean $visible;
    public final Function0 $onDismiss;

    public PlanDialogContent(Function0 onDismiss, boolean visible) {
        this.$visible = visible;
        this.$onDismiss = onDismiss;
    }

    private void invoke(q_2 composer, int flags) {
        // The branch depends on the flags: for flags 2 the two low bits equal 2, so the second
        // argument is false; for 0, 1 or 3 it is true. When composer.q returns false, composer.F()
        // is called instead of building the panel.
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            // A new CheckedState is created on each pass from the current boolean.
            VisibilityPanels.VisibilityPanel(new CheckedState(this.$visible), null, null, null, j_2.c(442133748, composer, new CartItemClickHandler(this.$onDismiss)), composer, 0x6000, 14);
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
