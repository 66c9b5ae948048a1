/*
 * Captures an l_2, a label and three long values, and replays them into
 * DeliveryComponentsKt.DeliveryCaption whenever it is invoked with a q_2.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class TimedRangeInvoker implements Function2 {
    public final long $end;
    public final String $label;
    public final l_2 $modifier;
    public final long $start;
    public final long $timeRemaining;

    /**
     * The three longs are stored as $start, $end and $timeRemaining in argument order and are
     * passed on in that same order.
     */
    public TimedRangeInvoker(l_2 modifier, String str, long j, long j2, long j3, int i) {
        this.$modifier = modifier;
        this.$label = str;
        this.$start = j;
        this.$end = j2;
        this.$timeRemaining = j3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // The flags come from the constant 1 on every call.
        int updateChangedFlags = l1_2.a(1);
        DeliveryComponentsKt.DeliveryCaption(this.$modifier, this.$label, this.$start, this.$end, this.$timeRemaining, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
