/*
 * Calls MessageComposables.message again with the stored text and modifier, passing the composer
 * from the first argument and l1_2.a(1) as the flags.
 */
package app.ordersummary;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceTextLambda implements Function2 {
    /**
     * Final, so every call sends the same text to message.
     */
    public final String text;
    public final v0.l_2 modifier;

    public PriceTextLambda(String text, v0.l_2 modifier, int changed) {
        this.text = text;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = l1_2.a(1);
        MessageComposables.message(this.text, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
