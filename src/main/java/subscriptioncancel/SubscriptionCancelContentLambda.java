/*
 * Renders the subscription-cancel screen body. When q allows, it draws a loading overlay wrapping
 * ScreenContent, driven by the view state's loading field, and then shows an alert dialog only
 * while the state carries a non-null alertState. Each field is read from state.getValue() at the
 * point it is needed, cast to SubscriptionCancelViewState.
 */
package subscriptioncancel;

import app.ui.content.n4_2;

import h0.Composer;
import h0.D0_2;
import h0.d2_2;

import app.ui2.AlertDialogKt;
import app.ui2.MdqState;
import app.layout2.LoadingOverlay;

import com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p0.j_2;

public final class SubscriptionCancelContentLambda implements Function2 {
    public final d2_2 state;
    public final CancelSubscriptionViewModel viewModel;

    public SubscriptionCancelContentLambda(D0_2 state, CancelSubscriptionViewModel viewModel) {
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int intValue = (Integer) changed;
        // When q returns false, F is called and the method returns without drawing. For changed 2,
        // q receives (0, false).
        if (!composer1.q(intValue & 1, (intValue & 3) != 2)) {
            composer1.F();
            return Unit.INSTANCE;
        }
        CancelSubscriptionViewModel viewModel = this.viewModel;
        // The overlay content comes from j_2.c, using a fixed key and a new ScreenContent over the
        // same view model and state. The values 3072 and 6 are fixed arguments.
        LoadingOverlay.Overlay(
                ((SubscriptionCancelViewState) state.getValue()).loading,
                null,
                false,
                j_2.c(-1578100296, composer1, new ScreenContent(viewModel, state)),
                composer1,
                3072,
                6);
        MdqState alertState = ((SubscriptionCancelViewState) state.getValue()).alertState;
        // Each branch calls N with its own key and ends with H, so the calls stay paired whichever
        // branch runs.
        if (alertState == null) {
            composer1.N(-694662731);
            composer1.H();
        } else {
            composer1.N(-694662730);
            boolean z = composer1.A(viewModel);
            Object o2 = composer1.y();
            // A new n4_2 for the view model is built and handed to r only when A returned true or
            // y returned Composer.Companion.a. Otherwise the object y returned becomes the dialog
            // callback.
            if (z || o2 == Composer.Companion.a) {
                o2 = new n4_2(viewModel, 1);
                composer1.r(o2);
            }
            AlertDialogKt.ObserveDialogState(
                    alertState,
                    (Function1) o2,
                    null,
                    null,
                    null,
                    composer1,
                    0,
                    28
            );
            composer1.H();
        }
        return Unit.INSTANCE;
    }
}
