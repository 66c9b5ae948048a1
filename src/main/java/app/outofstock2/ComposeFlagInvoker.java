/*
 * Replays FlagContent with the stored integer value whenever it is invoked with a composer,
 * passing l1_2.a of 1 rather than the incoming integer.
 */
package app.outofstock2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeFlagInvoker implements Function2 {
    public final int value;

    public ComposeFlagInvoker(int i, int i2) {
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        int changed = l1_2.a(1);
        OutOfStockDialogs.FlagContent(this.value, composer, changed);
        return Unit.INSTANCE;
    }
}
