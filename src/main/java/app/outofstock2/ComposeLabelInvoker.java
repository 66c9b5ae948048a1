/*
 * Replays LabelContent with the stored text whenever it is invoked with a composer.
 */
package app.outofstock2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLabelInvoker implements Function2 {
    public final int flags;
    public final String text;

    public ComposeLabelInvoker(String str, int i) {
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // Forces bit 0 of the stored flags on; for example, 0 becomes 1 and 2 becomes 3.
        int changed = l1_2.a(this.flags | 1);
        OutOfStockDialogs.LabelContent(this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
