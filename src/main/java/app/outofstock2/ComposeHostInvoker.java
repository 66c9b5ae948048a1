/*
 * Replays HostContent with the stored d2_2 state and content callback each time it is invoked with
 * a composer.
 */
package app.outofstock2;

import h0.d2_2;
import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeHostInvoker implements Function2 {
    public final Function0 content;
    public final d2_2 state;

    public ComposeHostInvoker(d2_2 state, Function0 function0, int i) {
        this.state = state;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // Unlike most of the sibling invokers, the constant passed to l1_2.a here is 49 rather
        // than 1.
        int changed = l1_2.a(49);
        OutOfStockDialogs.HostContent(this.state, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
