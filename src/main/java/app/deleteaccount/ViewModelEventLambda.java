/*
 * A no-argument callback that sends DismissEvent to the captured view model.
 * DeleteAccountScreenContent remembers one as the back toolbar's callback.
 */
package app.deleteaccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelEventLambda implements Function0 {
    public final DeleteAccountViewModel $viewModel;

    public ViewModelEventLambda(DeleteAccountViewModel deleteAccountViewModel) {
        this.$viewModel = deleteAccountViewModel;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.onEvent(DeleteAccountEvent.DismissEvent.INSTANCE);
        return Unit.INSTANCE;
    }

}
