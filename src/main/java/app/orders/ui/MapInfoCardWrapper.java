/*
 * Calls LabelRow.INSTANCE.render with the stored OrderProgressState, the modifier and the caller's
 * composer. The mask is always l1_2.a(49), independent of the constructor's integer argument. A
 * null or non-Integer second argument throws before render runs.
 */
package app.orders.ui;

import app.order.OrderProgressState;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Invokes label row composable with card state and modifier
public final class MapInfoCardWrapper implements Function2 {
    public final OrderProgressState cardState;
    public final v0.l_2 modifier;

    public MapInfoCardWrapper(OrderProgressState cardState, v0.l_2 modifier, int totalCount) {
        this.cardState = cardState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        int changedMask = l1_2.a(49);
        LabelRow.INSTANCE.render(cardState, modifier, composer, changedMask);
        return Unit.INSTANCE;
    }
}
