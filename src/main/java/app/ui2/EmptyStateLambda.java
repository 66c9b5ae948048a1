/*
 * Holds an address-details state and a retry callback and, when invoked with a composer, renders
 * AddressDetailsKt.AddressDetailsContent with them.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyStateLambda implements Function2 {
    public final AddressDetailsState state;
    public final Function0 onRetry;

    public EmptyStateLambda(AddressDetailsState state, Function0 onRetry, int flags) {
        this.state = state;
        this.onRetry = onRetry;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        // Flags come from the fixed value 1, and the changed argument of invoke is not read.
        int updatedFlags = h0.l1_2.a(1);
        AddressDetailsKt.AddressDetailsContent(this.state, this.onRetry, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
