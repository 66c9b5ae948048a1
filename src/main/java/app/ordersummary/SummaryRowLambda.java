/*
 * Calls OrderSummaryKt.summaryRow again with the stored row and modifier. It rebuilds the flags
 * from the stored changed value and forwards the stored defaults unchanged.
 */
package app.ordersummary;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SummaryRowLambda implements Function2 {
    public final OrderSummaryRowState row;
    public final v0.l_2 modifier;
    public final int changed;
    /**
     * Passed straight through as the last argument of summaryRow.
     */
    public final int defaults;

    public SummaryRowLambda(OrderSummaryRowState row, v0.l_2 modifier, int changed, int defaults) {
        this.row = row;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set before l1_2.a, so changed 0 becomes 1 and changed 4 becomes 5.
        int changedFlags = l1_2.a(this.changed | 1);
        int i = this.defaults;
        OrderSummaryKt.summaryRow(this.row, this.modifier, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
