/*
 * Replays CheckoutScreenKt.LoadingIndicator with the captured modifier and the caller's composer.
 * It always passes l1_2.a(7), whatever values the object was built with.
 */
package app.category.detail;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollTopIconWrapper implements Function2 {
    public final v0.l_2 modifier;

    public ScrollTopIconWrapper(v0.l_2 modifier, int totalCount) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        int changedMask = l1_2.a(7);
        CheckoutScreenKt.LoadingIndicator(modifier, composer, changedMask);
        return Unit.INSTANCE;
    }
}
