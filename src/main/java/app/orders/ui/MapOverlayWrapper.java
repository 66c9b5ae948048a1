/*
 * Calls OrderStatusKt.BackButton with l1_2.a(1) first, then the caller's composer, onDismiss and
 * modifier. This order differs from the constructor's. The mask stays l1_2.a(1) whatever flags the
 * constructor received.
 */
package app.orders.ui;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapOverlayWrapper implements Function2 {
    public final Function0 onDismiss;
    public final v0.l_2 modifier;

    public MapOverlayWrapper(int flags, Function0 onDismiss, v0.l_2 modifier) {
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        OrderStatusKt.BackButton(l1_2.a(1), composer, onDismiss, modifier);
        return Unit.INSTANCE;
    }
}
