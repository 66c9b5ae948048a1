/*
 * Adapts an int selection into a CheckoutEvent.WalletItemSelected, which it sends to the
 * CheckoutViewModel owned by the captured VoucherDialogFragment.
 */
package app.delivery4;

import app.checkout.delivery.CheckoutEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.analytics.checkout.CheckoutViewModel;

public final class IntSelectionForwarder implements Function1 {
    public final VoucherDialogFragment this$0;

    public IntSelectionForwarder(VoucherDialogFragment voucherDialogFragment) {
        this.this$0 = voucherDialogFragment;
    }

    /**
     * The argument must be a Number, and intValue truncates it, so 2.7 becomes 2. The view model
     * is fetched from its delegate on every call.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((CheckoutViewModel) this.this$0.viewModel$delegate.getValue()).onEvent(new CheckoutEvent.WalletItemSelected(((Number) obj).intValue()));
        return Unit.INSTANCE;
    }
}
