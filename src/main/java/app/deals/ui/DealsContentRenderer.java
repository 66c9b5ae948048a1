/*
 * Compose content lambda that picks one of three views from DealsViewState: a loading placeholder,
 * a failure view with a retry button, or the full deals screen. Each branch is bracketed by an N
 * call with its own key and a closing H. Callbacks given to child composables are created through
 * the composer's y/r pair and reused while A reports no change for the view model.
 */
package app.deals.ui;

import app.compose.wrappers.SkeletonComponents;
import app.preload.ImpressionScrollListener;

import E.PaddingKt;
import E.Z1_2;

import com.melvotec.consumer.feature.deals.DealsAlertsKt;
import com.melvotec.consumer.feature.deals.DealsViewModel;
import com.melvotec.consumer.feature.deals.EventForwarder;

import h0.Composer;

import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DealsContentRenderer implements Function2 {
    public final DealsViewState state;
    public final DealsViewModel viewModel;
    public final ImpressionScrollListener scope;
    public final Function1 onEvent;

    public DealsContentRenderer(DealsViewState state, DealsViewModel viewModel,
            ImpressionScrollListener scope, Function1 onEvent) {
        this.state = state;
        this.viewModel = viewModel;
        this.scope = scope;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        // When the q check fails, F is called and no branch runs.
        if (!$composer.q($changed & 1, ($changed & 3) != 2)) {
            $composer.F();
            return Unit.INSTANCE;
        }
        // isLoading is tested first, so a state with both isLoading and isFailure true shows the
        // placeholder.
        if (state.isLoading) {
            $composer.N(-90117382);
            // With large product tiles on, the placeholder is the section title. Otherwise it is a
            // SkeletonComponents block with different PaddingKt.j arguments. Each inner branch
            // opens and closes its own group inside the outer one.
            if (state.isLargeProductTilesOn) {
                $composer.N(-90082228);
                Modifier modifier = Z1_2.d(
                        PaddingKt.j(Modifier.Companion.a, 0.0F, 24, 0.0F, 0.0F, 13));
                DealsComposables.renderSectionTitle(modifier, $composer, 0);
                $composer.H();
            } else {
                $composer.N(-89925430);
                float $dp = 16;
                Modifier modifier = Z1_2.d(
                        PaddingKt.j(Modifier.Companion.a, $dp, 24, $dp, 0.0F, 8));
                SkeletonComponents.c(modifier, 0, 0, $composer, 2);
                $composer.H();
            }
            // Closes the outer loading group opened before the tile check.
            $composer.H();
            return Unit.INSTANCE;
        } else if (state.isFailure) {
            $composer.N(-89706818);
            Modifier modifier = Z1_2.d(Modifier.Companion.a);
            boolean isSame = $composer.A(viewModel);
            Object rememberedException = $composer.y();
            // The retry action, a DealsCallbackAction of kind 0, is rebuilt only when A reports
            // true for viewModel or y returns the Composer.Companion.a marker. Otherwise the
            // stored action is reused.
            if (isSame || rememberedException == Composer.Companion.a) {
                rememberedException = new DealsCallbackAction(viewModel, 0);
                $composer.r(rememberedException);
            }
            Function0 onSearch = (Function0) rememberedException;
            DealsAlertsKt.renderActionButton(0, $composer, onSearch, modifier);
            $composer.H();
            return Unit.INSTANCE;
        } else {
            $composer.N(-89495491);
            boolean isSame = $composer.A(viewModel);
            Object rememberedException = $composer.y();
            // The EventForwarder bound to DealsViewModel.onEvent is cached the same way. The
            // captured onEvent goes to renderDealsScreen's third slot and this forwarder to the
            // fourth.
            if (isSame || rememberedException == Composer.Companion.a) {
                EventForwarder eventForwarder = new EventForwarder(1, viewModel,
                        DealsViewModel.class, "onEvent",
                        "onEvent(Lcom/melvotec/consumer/feature/deals/DealsViewEvent;)Lkotlinx/coroutines/Job;", 8);
                $composer.r(eventForwarder);
                rememberedException = eventForwarder;
            }
            Function1 onViewEvent = (Function1) rememberedException;
            DealsAlertsKt.renderDealsScreen(state, scope, onEvent, onViewEvent, $composer, 0);
            $composer.H();
            return Unit.INSTANCE;
        }
    }
}
