/*
 * State reducer that copies a CheckoutWellaRiaState with the captured text in the fifth argument,
 * the slot TextStateUpdate fills from lazyResource, under the same mask 239.
 */
package app.voucher2;

import kotlin.jvm.functions.Function1;

public final class SubtitleStateUpdate implements Function1 {
    public final String text;

    public SubtitleStateUpdate(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object input) {
        CheckoutWellaRiaState state = (CheckoutWellaRiaState) input;
        return CheckoutWellaRiaState.copy(
            state, null, null, null, null,
            text, null, null, 239
        );
    }
}
