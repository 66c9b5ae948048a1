/*
 * On invoke, renders AddressDetailsKt.AddressDetailsPlaceholder with the given composer and flags
 * derived from 1. It captures no state, so every instance behaves the same.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorStateLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        AddressDetailsKt.AddressDetailsPlaceholder(composer2, h0.l1_2.a(1));
        return Unit.INSTANCE;
    }
}
