/*
 * State reducer returning a copy of a CheckoutWellaRiaState with every field argument null and
 * mask 239, the mask SubtitleStateUpdate and TextStateUpdate also use.
 */
package app.voucher2;

import kotlin.jvm.functions.Function1;

public final class ResetStateUpdate implements Function1 {
    @Override
    public final Object invoke(Object input) {
        CheckoutWellaRiaState state = (CheckoutWellaRiaState) input;
        // Copy with mask 239
        return CheckoutWellaRiaState.copy(state, null, null, null, null, null, null, null, 239);
    }
}
