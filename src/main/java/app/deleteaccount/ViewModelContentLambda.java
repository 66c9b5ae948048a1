/*
 * Re-invokes DeleteAccountScreen with the captured view model and the composer from the first
 * argument. It passes l1_2.a(1) whatever changed value arrives as the second argument.
 */
package app.deleteaccount;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelContentLambda implements Function2 {
    public final DeleteAccountViewModel $viewModel;

    public ViewModelContentLambda(DeleteAccountViewModel deleteAccountViewModel, int i) {
        this.$viewModel = deleteAccountViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        DeleteAccountComposablesKt.DeleteAccountScreen(this.$viewModel, (q_2) composerArg, l1_2.a(1));
        return Unit.INSTANCE;
    }

}
