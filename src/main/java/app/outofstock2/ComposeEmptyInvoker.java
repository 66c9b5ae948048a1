/*
 * Replays showOutOfStockLabel with the given composer and holds no state. l1_2.a always gets 1,
 * and the incoming integer is only unboxed.
 */
package app.outofstock2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeEmptyInvoker implements Function2 {
    public ComposeEmptyInvoker() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        OutOfStockDialogKt.showOutOfStockLabel(composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
