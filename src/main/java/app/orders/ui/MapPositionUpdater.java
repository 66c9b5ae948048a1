/*
 * Each call reads the long field a of the incoming u1.p_2 and stores a new u1.p_2 holding that
 * value through setValue. Any other argument type throws ClassCastException, and null throws
 * NullPointerException.
 */
package app.orders.ui;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stores the received packed value in the state
public final class MapPositionUpdater implements Function1 {
    public final D0_2 positionState;

    public MapPositionUpdater(D0_2 positionState) {
        this.positionState = positionState;
    }

    @Override
    public final Object invoke(Object pos) {
        long packed = ((u1.p_2) pos).a;
        u1.p_2 newPosition = new u1.p_2(packed);
        positionState.setValue(newPosition);
        return Unit.INSTANCE;
    }
}
