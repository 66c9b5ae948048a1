/*
 * A zero-argument action bound to one CardPaymentDialogFragment: each invoke calls that fragment's
 * dismiss and returns Unit, so it can be passed wherever a Function0 is expected.
 */
package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissFragmentAction implements Function0 {
    public final CardPaymentDialogFragment fragment;

    public DismissFragmentAction(CardPaymentDialogFragment cardPaymentDialogFragment) {
        this.fragment = cardPaymentDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
