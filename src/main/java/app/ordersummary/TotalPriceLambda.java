/*
 * Calls OrderSummaryKt.totalPrice again with the stored total, modifier and test tag. It rebuilds
 * the flags from the stored changed value and forwards the stored defaults unchanged.
 */
package app.ordersummary;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TotalPriceLambda implements Function2 {
    public final OrderSummaryTotal total;
    public final v0.l_2 modifier;
    /**
     * Third argument of totalPrice; OrderSummaryLambda passes "totalPrice" for the first total and
     * null for the extra one.
     */
    public final String testTag;
    public final int changed;
    public final int defaults;

    public TotalPriceLambda(OrderSummaryTotal total, v0.l_2 modifier, String testTag, int changed, int defaults) {
        this.total = total;
        this.modifier = modifier;
        this.testTag = testTag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // changed | 1 sets bit 0 before l1_2.a, so the 384 that OrderSummaryLambda passes becomes
        // 385.
        int changedFlags = l1_2.a(this.changed | 1);
        int i = this.defaults;
        OrderSummaryKt.totalPrice(this.total, this.modifier, this.testTag, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
