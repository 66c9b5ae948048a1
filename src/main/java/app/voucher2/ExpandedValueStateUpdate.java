/*
 * State reducer that puts a new VoucherInputState, built from expanded and its negation, plus the
 * view model's lazyResource text into a copy of the state, under mask 109.
 */
package app.voucher2;

import app.ui.callbacks2.VoucherInputState;

import kotlin.jvm.functions.Function1;

public final class ExpandedValueStateUpdate implements Function1 {
    public final boolean expanded;
    public final CheckoutVoucherViewModel host;

    public ExpandedValueStateUpdate(CheckoutVoucherViewModel vm, boolean expanded) {
        this.host = vm;
        this.expanded = expanded;
    }

    /**
     * lazyResource is read again on each invoke and cast to String, so a non-String value throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object input) {
        CheckoutWellaRiaState state = (CheckoutWellaRiaState) input;
        // The two flags are always opposite: true gives (true, false) and false gives (false,
        // true).
        boolean expanded = this.expanded;
        // Update VoucherInputState(expanded, !expanded) and Text
        return CheckoutWellaRiaState.copy(state, null, new VoucherInputState(31, expanded, !expanded), null, null, (String) host.lazyResource.getValue(), null, null, 109);
    }
}
