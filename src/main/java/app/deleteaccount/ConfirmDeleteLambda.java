/*
 * A no-argument callback that sends CancelEvent to the captured view model.
 * DeleteAccountScreenContent remembers one and passes it as the dialog's third argument.
 */
package app.deleteaccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDeleteLambda implements Function0 {
    public final DeleteAccountViewModel $viewModel;

    public ConfirmDeleteLambda(DeleteAccountViewModel deleteAccountViewModel) {
        this.$viewModel = deleteAccountViewModel;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.onEvent(DeleteAccountEvent.CancelEvent.INSTANCE);
        return Unit.INSTANCE;
    }

}
