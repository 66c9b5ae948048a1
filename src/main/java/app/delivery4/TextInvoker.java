/*
 * Holds a String and renders it through DeliveryComponentsKt.DeliverySectionHeader whenever it is
 * invoked with a q_2.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextInvoker implements Function2 {
    public final String $text;

    public TextInvoker(String str, int i) {
        this.$text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // The flags come from a constant 1, so the trailing constructor int has no effect on them.
        int updateChangedFlags = l1_2.a(1);
        DeliveryComponentsKt.DeliverySectionHeader(this.$text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
