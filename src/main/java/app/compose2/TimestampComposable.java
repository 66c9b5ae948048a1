/*
 * Two-argument callback that passes its stored count and long timestamp to
 * OrderComposables.IconTinted with l1_2.a(7), then returns Unit.
 */
package app.compose2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimestampComposable implements Function2 {
    public final int count;
    public final long timestamp;

    /**
     * The middle int argument is discarded.
     */
    public TimestampComposable(int i, int i2, long j) {
        this.count = i;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        OrderComposables.IconTinted(this.count, this.timestamp, composer, l1_2.a(7));
        return Unit.INSTANCE;
    }
}
