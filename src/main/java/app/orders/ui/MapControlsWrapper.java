/*
 * Replays OrderStatusKt.OrderStatusAnimatedCard with the stored OrderViewState, the modifier and
 * the caller's composer. It passes l1_2.a(flags | 1); for example, flags 2 is sent as l1_2.a(3).
 */
package app.orders.ui;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapControlsWrapper implements Function2 {
    public final OrderViewState controlsState;
    public final int flags;
    public final v0.l_2 modifier;

    public MapControlsWrapper(OrderViewState controlsState, v0.l_2 modifier, int flags) {
        this.controlsState = controlsState;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        int changedMask = l1_2.a(flags | 1);
        OrderStatusKt.OrderStatusAnimatedCard(controlsState, modifier, composer, changedMask);
        return Unit.INSTANCE;
    }
}
