/*
 * A no-argument callback that sends BackEvent to the captured view model.
 * DeleteAccountScreenContent remembers one and passes it as the dialog's second argument.
 */
package app.deleteaccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteAccountClickLambda implements Function0 {
    public final DeleteAccountViewModel $viewModel;

    public DeleteAccountClickLambda(DeleteAccountViewModel deleteAccountViewModel) {
        this.$viewModel = deleteAccountViewModel;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.onEvent(DeleteAccountEvent.BackEvent.INSTANCE);
        return Unit.INSTANCE;
    }

}
