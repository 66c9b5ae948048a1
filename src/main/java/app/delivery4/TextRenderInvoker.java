/*
 * Holds a String and passes it to DeliveryRowsKt.showNote each time the Function2 is called with a
 * q_2.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderInvoker implements Function2 {
    public final String $text;

    public TextRenderInvoker(String str, int i) {
        this.$text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // The flags are derived from a fixed 1 on every call, whatever int the constructor
        // received.
        int updateChangedFlags = l1_2.a(1);
        DeliveryRowsKt.showNote(this.$text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
