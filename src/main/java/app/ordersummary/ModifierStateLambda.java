/*
 * Calls SectionComposables.feeExplanations again with the stored OrderSummaryFeeExplanationsState
 * and modifier, using the composer from the first argument and l1_2.a(1) as the flags.
 */
package app.ordersummary;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierStateLambda implements Function2 {
    /**
     * Passed unchanged on each call together with modifier, and neither can be swapped after
     * construction.
     */
    public final OrderSummaryFeeExplanationsState state;
    public final v0.l_2 modifier;

    public ModifierStateLambda(OrderSummaryFeeExplanationsState state, v0.l_2 modifier, int changed) {
        this.state = state;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = l1_2.a(1);
        SectionComposables.feeExplanations(this.state, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
