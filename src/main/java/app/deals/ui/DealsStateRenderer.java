/*
 * Compose content lambda that calls DealsAlertsKt.renderDealsContent with the captured view model,
 * scroll listener and action callback, plus the composer it receives.
 */
package app.deals.ui;

import app.preload.ImpressionScrollListener;

import h0.Composer;
import h0.l1_2;

import com.melvotec.consumer.feature.deals.DealsAlertsKt;
import com.melvotec.consumer.feature.deals.DealsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DealsStateRenderer implements Function2 {
    public final DealsViewModel viewModel;
    public final ImpressionScrollListener scope;
    public final Function1 onAction;

    public DealsStateRenderer(DealsViewModel viewModel, ImpressionScrollListener scope,
            Function1 onAction, int i) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // As in the other single-call renderers, the mask is always derived from the constant 1
        // through l1_2.a, regardless of p2.
        int $changed = l1_2.a(1);
        DealsAlertsKt.renderDealsContent(viewModel, scope, onAction, $composer, $changed);
        return Unit.INSTANCE;
    }
}
