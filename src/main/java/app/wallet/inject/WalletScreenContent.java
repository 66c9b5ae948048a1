/*
 * On each call it reads uiState, loading, dialogState and messageState from WalletViewModel, keeps
 * the event-forwarding and dismiss lambdas in the composer keyed on the view model, and emits the
 * sheet, the dialog observer and the optional snackbar in that order.
 */
package app.wallet.inject;

import E.Z1_2;
import E.b1_2;

import com.melvotec.consumer.feature.wallet.WalletComposables;
import com.melvotec.consumer.feature.wallet.WalletComposables.EventForwarder;
import com.melvotec.consumer.feature.wallet.WalletState;
import com.melvotec.consumer.feature.wallet.WalletViewModel;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.compose.content.ConsumableEvent;
import app.feedback.snackbar.FeedbackMessage;
import app.feedback.snackbar.SnackbarKt;
import app.ui2.AlertDialogKt;
import app.ui2.MdqState;
import v0.l_2;

/**
 * Content of the wallet screen: the bottom sheet, the dialog state and, when a
 * message is pending, a snackbar.
 */
public final class WalletScreenContent implements Function2 {

    public final WalletViewModel viewModel;

    public WalletScreenContent(WalletViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        q_2 composer2 = (q_2) composer;
        int flags = (Integer) changed;
        // The second argument is false only when the low two bits of flags are 10, so flags 2
        // gives false and 0, 1 or 3 give true; when q returns false the else branch calls F and no
        // content is emitted.
        if (composer2.q(flags & 1, (flags & 3) != 2)) {
            l_2 modifier = Z1_2.e(l_2.a_2.a);
            WalletViewModel viewModel = this.viewModel;
            WalletState walletState = ((WalletState) viewModel.uiState.getValue());
            boolean loading = ((Boolean) viewModel.loading.getValue()).booleanValue();

            boolean changedFlag = composer2.A(viewModel);
            Object onEvent = composer2.y();
            // A new EventForwarder is built only when A(viewModel) is true or y() returns the
            // q_2.a_2.a marker, and is then passed to r; otherwise the object from y() is reused
            // as is.
            if (changedFlag || onEvent == q_2.a_2.a) {
                // The forwarder binds WalletViewModel.onEvent by name and JVM signature, and is
                // cast to KFunction and then Function1 for the bottom sheet.
                onEvent = new EventForwarder(1, viewModel,
                        WalletViewModel.class, "onEvent",
                        "onEvent(Lcom/melvotec/consumer/feature/wallet/WalletEvent;)V", 0);
                composer2.r(onEvent);
            }

            WalletComposables.WalletBottomSheet(
                    loading,
                    walletState,
                    (Function1) ((KFunction) onEvent),
                    modifier,
                    composer2,
                    0);

            // Dialog state, with a remembered dismiss callback.
            MdqState dialogState = (MdqState) viewModel.dialogState.getValue();
            boolean dialogChanged = composer2.A(viewModel);
            Object dismissAction = composer2.y();
            // Same pattern as the event forwarder: WalletLambda(viewModel, 0) is created only when
            // A(viewModel) is true or y() yields the marker.
            if (dialogChanged || dismissAction == q_2.a_2.a) {
                dismissAction = new WalletLambda(viewModel, 0);
                composer2.r(dismissAction);
            }
            AlertDialogKt.ObserveDialogState(dialogState, (kotlin.jvm.functions.Function1) dismissAction, null, null, null, composer2, 0, 28);

            // A pending message is consumed once and shown as a snackbar.
            ConsumableEvent messageState = (ConsumableEvent) viewModel.messageState.getValue();
            // A null messageState, or a null from consume, takes the else branch.
            FeedbackMessage message = messageState != null ? (FeedbackMessage) messageState.consume() : null;

            if (message != null) {
                // Each branch opens its own group key with N and closes it with H, so N and H stay
                // paired on both paths.
                composer2.N(913133014); // <SnackbarHost>
                l_2 snackbarModifier = b1_2.f(
                        Z1_2.e(l_2.a_2.a), 16);
                SnackbarKt.SnackbarHost(message, snackbarModifier, null, null, null, null, null, composer2, 0, 252);
                composer2.H();
            } else {
                composer2.N(913291579); // <no SnackbarHost>
                composer2.H();
            }
        } else {
            composer2.F();
        }
        return Unit.INSTANCE;
    }
}
