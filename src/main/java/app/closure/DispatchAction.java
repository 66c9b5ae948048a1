/*
 * No-argument action whose behaviour is picked by the kind given at construction. Kind 0 passes a
 * ClosureDialogState's closure case to a one-argument callback. Any other kind passes an order's
 * id and order state to a two-argument callback. Both branches return Unit.
 */
package app.closure;

import app.orders.OrderListItem;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function0 {
    public final Function callback;
    public final Object target;
    public final int kind;

    public DispatchAction(Function callback, Object target, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // callback and target must match the kind, because each branch casts them. A mismatched
        // pair fails with ClassCastException when invoked, not at construction.
        switch (kind) {
            case 0:
                ((Function1) callback).invoke(((ClosureDialogState) target).getClosureCase());
                return Unit.INSTANCE;
            default:
                Function2 function2 = (Function2) callback;
                OrderListItem.Order order = (OrderListItem.Order) target;
                function2.invoke(order.getId(), order.getOrderState());
                return Unit.INSTANCE;
        }
    }
}
