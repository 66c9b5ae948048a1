/*
 * Replays OrderStatusKt.OrderStatusContent with the captured order state, the two Function1
 * callbacks, modifier and onRecenter, plus the composer supplied at invocation. The values keep
 * the same order in which the constructor takes them.
 */
package app.orders.ui;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapControlsContent implements Function2 {
    public final OrderViewState controlsState;
    public final Function1 onZoomOut;
    public final Function1 onZoomIn;
    public final Function0 onRecenter;
    public final v0.l_2 modifier;
    public final int flags;

    public MapControlsContent(OrderViewState controlsState, Function1 onZoomOut, Function1 onZoomIn, v0.l_2 modifier, Function0 onRecenter, int flags) {
        this.controlsState = controlsState;
        this.onZoomOut = onZoomOut;
        this.onZoomIn = onZoomIn;
        this.modifier = modifier;
        this.onRecenter = onRecenter;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        // Bit 0 is forced on before l1_2.a, so flags 0 and flags 1 both produce l1_2.a(1).
        int changedMask = l1_2.a(flags | 1);
        OrderStatusKt.OrderStatusContent(controlsState, onZoomOut, onZoomIn, modifier, onRecenter, composer, changedMask);
        return Unit.INSTANCE;
    }
}
