/*
 * Replays OrderMapKt.OrderMap with the stored MapState, the modifier and the composer given at
 * invocation, always with l1_2.a(1). The second argument is only unboxed, so it must be a non-null
 * Integer.
 */
package app.orders.ui;

import composables.MapState;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapOverlayContent implements Function2 {
    public final MapState overlayState;
    public final v0.l_2 modifier;

    public MapOverlayContent(MapState overlayState, v0.l_2 modifier, int totalCount) {
        this.overlayState = overlayState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        int changedMask = l1_2.a(1);
        OrderMapKt.OrderMap(overlayState, modifier, composer, changedMask);
        return Unit.INSTANCE;
    }
}
