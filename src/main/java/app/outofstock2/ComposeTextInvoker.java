/*
 * Replays TextContent with the stored items, label and click callback each time it is invoked with
 * a composer.
 */
package app.outofstock2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeTextInvoker implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Pt.b_2 items;

    public ComposeTextInvoker(Pt.b_2 items, String str, Function0 function0, int i) {
        this.items = items;
        this.label = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // l1_2.a always receives 1, and the incoming integer is only unboxed.
        int changed = l1_2.a(1);
        OutOfStockDialogs.TextContent(this.items, this.label, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
