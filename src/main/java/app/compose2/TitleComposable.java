/*
 * Two-argument callback that calls OrderComposables.OrderStatusText with the captured OrderState
 * and l1_2.a(1), then returns Unit.
 */
package app.compose2;

import app.orders.OrderState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleComposable implements Function2 {
    public final OrderState data;

    /**
     * The int parameter is accepted but not stored.
     */
    public TitleComposable(OrderState orderState, int i) {
        this.data = orderState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        OrderComposables.OrderStatusText(this.data, composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
