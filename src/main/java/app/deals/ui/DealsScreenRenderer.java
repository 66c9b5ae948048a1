/*
 * Compose content lambda that calls DealsAlertsKt.renderAlert with the captured state, callbacks
 * and modifier. The mask passed on is built from the stored flags.
 */
package app.deals.ui;

import h0.Composer;
import h0.l1_2;

import v0.Modifier;

import com.melvotec.consumer.feature.deals.DealsAlertsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DealsScreenRenderer implements Function2 {
    public final DealsViewState state;
    public final Function1 onAction;
    public final Modifier modifier;
    public final Function1 onEvent;
    /**
     * ORed with 1 before reaching l1_2.a. For example, flags 6 becomes 7, and flags 1 or 0 both
     * become 1.
     */
    public final int flags;

    public DealsScreenRenderer(DealsViewState state, Function1 onAction, Modifier modifier, Function1 onEvent, int flags) {
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;
        this.onEvent = onEvent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        int $changed = l1_2.a(flags | 1);
        DealsAlertsKt.renderAlert(state, onAction, modifier, onEvent, $composer, $changed);
        return Unit.INSTANCE;
    }
}
