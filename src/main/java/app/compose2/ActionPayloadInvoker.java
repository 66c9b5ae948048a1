/*
 * Adapts a two-argument action into a no-argument callback by binding one order entry: each invoke
 * calls the action with that order's id and order state and returns Unit.
 */
package app.compose2;

import app.orders.OrderListItem;
import app.orders.OrderState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionPayloadInvoker implements Function0 {
    public final Function2 action;
    public final OrderListItem.Order item;

    public ActionPayloadInvoker(Function2 function2, OrderListItem.Order order) {
        this.action = function2;
        this.item = order;
    }

    @Override
    public final Object invoke() {
        OrderListItem.Order item = this.item;
        // Both values are read from the order at invoke time, not at construction.
        String id = item.id;
        OrderState orderState = item.orderState;
        this.action.invoke(id, orderState);
        return Unit.INSTANCE;
    }
}
