/*
 * State reducer returning a copy of a CheckoutWellaRiaState with every field argument null and
 * mask 223; ResetStateUpdate differs only in using 239.
 */
package app.voucher2;

import kotlin.jvm.functions.Function1;

public final class ResetPartialStateUpdate implements Function1 {
    @Override
    public final Object invoke(Object input) {
        CheckoutWellaRiaState state = (CheckoutWellaRiaState) input;
        // Copy with mask 223
        return CheckoutWellaRiaState.copy(state, null, null, null, null, null, null, null, 223);
    }
}
