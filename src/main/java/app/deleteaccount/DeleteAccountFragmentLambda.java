/*
 * Composable content for the delete-account fragment. It renders DeleteAccountScreen with the view
 * model held by the fragment, or calls composer.F() when composer.q returns false.
 */
package app.deleteaccount;

import com.melvotec.consumer.feature.userdeleteaccount.DeleteAccountFragment;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteAccountFragmentLambda implements Function2 {
    public final DeleteAccountFragment fragment;

    public DeleteAccountFragmentLambda(DeleteAccountFragment deleteAccountFragment) {
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        // Only the low two bits matter. With changed 2, the second argument to composer.q is
        // false; with 0, 1 or 3 it is true. Bit 0 is the first argument.
        int changed = (Integer) changedArg;
        // Skip when nothing changed since the last composition
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            // The view model is read from the fragment on each rendering pass, not when this
            // object is built.
            DeleteAccountViewModel deleteAccountViewModel = (DeleteAccountViewModel) this.fragment.viewModel.getValue();
            DeleteAccountComposablesKt.DeleteAccountScreen(deleteAccountViewModel, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }

}
