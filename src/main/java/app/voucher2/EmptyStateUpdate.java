/*
 * State reducer returning a copy of a CheckoutWellaRiaState where every field argument is null,
 * passing 247 as the mask.
 */
package app.voucher2;

import kotlin.jvm.functions.Function1;

public final class EmptyStateUpdate implements Function1 {
    @Override
    public final Object invoke(Object input) {
        CheckoutWellaRiaState state = (CheckoutWellaRiaState) input;
        // Copy with mask 247
        return CheckoutWellaRiaState.copy(state, null, null, null, null, null, null, null, 247);
    }
}
