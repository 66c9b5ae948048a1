/*
 * Calls OrderSummaryKt.lineItem again with the stored line item and modifier, using the composer
 * from the first argument and l1_2.a(1) as the flags.
 */
package app.ordersummary;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SummaryFooterLambda implements Function2 {
    /**
     * Fixed at construction, so a changed line item needs a new instance.
     */
    public final OrderSummaryLineItem lineItem;
    public final v0.l_2 modifier;

    public SummaryFooterLambda(OrderSummaryLineItem lineItem, v0.l_2 modifier, int changed) {
        this.lineItem = lineItem;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = l1_2.a(1);
        OrderSummaryKt.lineItem(this.lineItem, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
