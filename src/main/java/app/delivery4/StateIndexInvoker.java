/*
 * Holds one int and passes it to DeliveryComposables.drawConfetti, with fixed flags, whenever it
 * is invoked with a q_2.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateIndexInvoker implements Function2 {
    public final int state;

    public StateIndexInvoker(int i, int i2) {
        this.state = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // The flags come from the constant 7, not from the second constructor argument, so every
        // call passes the same value.
        int updateChangedFlags = l1_2.a(7);
        DeliveryComposables.drawConfetti(this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
