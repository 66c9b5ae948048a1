/*
 * Four callbacks chosen by mode: 0 runs a wrapped Function0, 1 dismisses a Dismissible, 2 sends
 * WalletDismissed to the voucher dialog's checkout view model, and any higher mode returns the
 * companion b result for a String target.
 */
package app.lambdas2;

import app.analytics.checkout.CheckoutViewModel;
import app.checkout.delivery.CheckoutEvent;
import app.compose.material.Dismissible;
import app.delivery4.VoucherDialogFragment;

import com.braze.push.BrazeFirebaseMessagingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiAction implements Function0 {
    public final int mode;
    public final Object target;

    public MultiAction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Dismissible) this.target).dismiss();
                return Unit.INSTANCE;
            case 2:
                ((CheckoutViewModel) ((VoucherDialogFragment) this.target).viewModel.getValue()).onEvent(CheckoutEvent.WalletDismissed.INSTANCE);
                return Unit.INSTANCE;
            default:
                return BrazeFirebaseMessagingService.Companion.b((String) this.target);
        }
    }
}
