/*
 * Calls OrderSummaryFeesKt.summaryHeader again with the stored order summary state, the given
 * composer and l1_2.a(1) as the flags.
 */
package app.ordersummary;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SummaryHeaderLambda implements Function2 {
    /**
     * Final, so each call passes the state captured at construction.
     */
    public final OrderSummaryState state;

    public SummaryHeaderLambda(OrderSummaryState state, int changed) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = l1_2.a(1);
        OrderSummaryFeesKt.summaryHeader(this.state, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
