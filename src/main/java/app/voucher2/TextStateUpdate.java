/*
 * State reducer that copies a CheckoutWellaRiaState with the view model's lazyResource text in the
 * fifth argument and mask 239, like SubtitleStateUpdate but with a looked-up text.
 */
package app.voucher2;

import kotlin.jvm.functions.Function1;

public final class TextStateUpdate implements Function1 {
    public final CheckoutVoucherViewModel host;

    public TextStateUpdate(CheckoutVoucherViewModel vm) {
        this.host = vm;
    }

    @Override
    public final Object invoke(Object input) {
        CheckoutWellaRiaState state = (CheckoutWellaRiaState) input;
        // lazyResource is read on every invoke, so each update takes its current value; a
        // non-String value throws ClassCastException.
        return CheckoutWellaRiaState.copy(
            state, null, null, null, null,
            (String) host.lazyResource.getValue(),
            null, null, 239
        );
    }
}
