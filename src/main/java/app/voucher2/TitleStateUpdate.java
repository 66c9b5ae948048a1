/*
 * State reducer that copies a CheckoutWellaRiaState with a string looked up through the view
 * model's checkoutTracker in the fourth argument and the captured AppliedVoucherData in the
 * seventh, under mask 183.
 */
package app.voucher2;

import kotlin.jvm.functions.Function1;

public final class TitleStateUpdate implements Function1 {
    public final CheckoutVoucherViewModel host;
    public final AppliedVoucherData item;

    public TitleStateUpdate(CheckoutVoucherViewModel host, AppliedVoucherData data) {
        this.host = host;
        this.item = data;
    }

    @Override
    public final Object invoke(Object input) {
        CheckoutWellaRiaState state = (CheckoutWellaRiaState) input;
        // The string resource is resolved on each invoke rather than at construction.
        return CheckoutWellaRiaState.copy(
            state, null, null, null,
            host.checkoutTracker.getString(R.string.app_voucher_have_applied),
            null, null, item, 183
        );
    }
}
