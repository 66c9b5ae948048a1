/*
 * Calls SectionComposables.section again with the stored title, value and modifier, passing the
 * given composer and l1_2.a(1) as the flags on every call.
 */
package app.ordersummary;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairTextLambda implements Function2 {
    /**
     * title and value go to section in that order, so swapping the constructor arguments swaps
     * them in the call.
     */
    public final String title;
    public final String value;
    public final v0.l_2 modifier;

    public PairTextLambda(String title, String value, v0.l_2 modifier, int changed) {
        this.title = title;
        this.value = value;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = l1_2.a(1);
        SectionComposables.section(this.title, this.value, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
