/*
 * Calls OrderSummaryFeesKt.orderSummary again with the stored state, modifier, color, elevation
 * and compact flag. It rebuilds the flags from the stored changed value and forwards the stored
 * defaults.
 */
package app.ordersummary;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderSummaryStateLambda implements Function2 {
    public final OrderSummaryState state;
    public final v0.l_2 modifier;
    public final long color;
    public final float elevation;
    public final boolean compact;
    public final int changed;
    public final int defaults;

    public OrderSummaryStateLambda(OrderSummaryState state, v0.l_2 modifier, long color, float elevation, boolean compact, int changed, int defaults) {
        this.state = state;
        this.modifier = modifier;
        this.color = color;
        this.elevation = elevation;
        this.compact = compact;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on before l1_2.a, so changed 6 becomes 7 and 7 stays 7.
        int changedFlags = l1_2.a(this.changed | 1);
        int i = this.defaults;
        // defaults reaches orderSummary as it was given to the constructor, unlike changed, which
        // is altered above.
        OrderSummaryFeesKt.orderSummary(this.state, this.modifier, this.color, this.elevation, this.compact, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
