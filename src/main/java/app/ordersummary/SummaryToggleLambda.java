/*
 * Calls OrderSummaryFeesKt.feeBreakdown again with the stored state and expanded flag. It rebuilds
 * the change flags from the stored changed value and forwards defaults unchanged.
 */
package app.ordersummary;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SummaryToggleLambda implements Function2 {
    public final OrderSummaryState state;
    /**
     * Passed as the second argument of feeBreakdown, where OrderSummaryLambda passes false.
     */
    public final boolean expanded;
    public final int changed;
    public final int defaults;

    public SummaryToggleLambda(OrderSummaryState state, boolean expanded, int changed, int defaults) {
        this.state = state;
        this.expanded = expanded;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // Takes changed with bit 0 forced on, so 2 becomes 3 and 3 stays 3.
        int changedFlags = l1_2.a(this.changed | 1);
        int i = this.defaults;
        OrderSummaryFeesKt.feeBreakdown(this.state, this.expanded, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
