/*
 * Compose content lambda that calls DealsAlertsKt.renderDealsScreen with the state, scroll
 * listener and two callbacks captured at construction, plus the composer it receives.
 */
package app.deals.ui;

import app.preload.ImpressionScrollListener;

import h0.Composer;
import h0.l1_2;

import com.melvotec.consumer.feature.deals.DealsAlertsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DealsBlockRenderer implements Function2 {
    public final DealsViewState state;
    public final ImpressionScrollListener scope;
    public final Function1 onAction;
    public final Function1 onEvent;

    public DealsBlockRenderer(DealsViewState state, ImpressionScrollListener scope, Function1 onAction, Function1 onEvent, int i) {
        this.state = state;
        this.scope = scope;
        this.onAction = onAction;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The mask passed on is always derived from the constant 1 through l1_2.a, whatever p2
        // held. The captured onAction goes in the third slot and onEvent in the fourth.
        int $changed = l1_2.a(1);
        DealsAlertsKt.renderDealsScreen(state, scope, onAction, onEvent, $composer, $changed);
        return Unit.INSTANCE;
    }
}
