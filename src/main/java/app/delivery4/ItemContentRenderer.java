/*
 * Renders CheckoutScreensKt.CheckoutRoute for the stored CheckoutViewModel with whatever composer
 * invoke receives. The flags passed are built from the constant 1 rather than from any stored
 * value.
 */
package app.delivery4;

import app.analytics.checkout.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemContentRenderer implements Function2 {
    public final CheckoutViewModel item;

    public ItemContentRenderer(CheckoutViewModel checkoutViewModel, int changed) {
        this.item = checkoutViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = h0.l1_2.a(1);
        CheckoutScreensKt.CheckoutRoute(this.item, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
