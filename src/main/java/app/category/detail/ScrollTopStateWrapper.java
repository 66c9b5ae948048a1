/*
 * The scrollState field holds a CategoryDetailViewModel. Every invocation casts the first argument
 * to the composer type and unboxes the second, which throws if it is null. It then passes the
 * fixed mask l1_2.a(1).
 */
package app.category.detail;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Calls CheckoutScreen again with the captured view model and modifier
public final class ScrollTopStateWrapper implements Function2 {
    public final CategoryDetailViewModel scrollState;
    public final v0.l_2 modifier;

    public ScrollTopStateWrapper(CategoryDetailViewModel scrollState, v0.l_2 modifier, int totalCount) {
        this.scrollState = scrollState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        int changedMask = l1_2.a(1);
        CheckoutScreenKt.CheckoutScreen(scrollState, modifier, composer, changedMask);
        return Unit.INSTANCE;
    }
}
