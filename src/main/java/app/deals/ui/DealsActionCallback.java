/*
 * Function0 callback whose behaviour depends on kind. Kind 0 treats the target as a DealsFragment
 * and sends AddressAlertSelectAddress to its view model, then returns Unit. Any other kind treats
 * the target as an OrdersResult.Success and returns whether both its live and past order lists are
 * empty.
 */
package app.deals.ui;

import app.orders.OrdersResult;

import com.melvotec.consumer.feature.deals.DealsFragment;
import com.melvotec.consumer.feature.deals.DealsViewEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DealsActionCallback implements Function0 {
    public final int kind;
    public final Object target;

    public DealsActionCallback(Object fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                DealsFragment dealsFragment = (DealsFragment) target;
                dealsFragment.getViewModel().onEvent(DealsViewEvent.AddressAlertSelectAddress.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                OrdersResult.Success success = (OrdersResult.Success) target;
                boolean empty = success.liveOrders.isEmpty();
                boolean emptyHistory = success.pastOrders.isEmpty();
                // Both sides are always evaluated, since the operator is a non-short-circuit AND.
                // For example, no live orders and one past order give false.
                return Boolean.valueOf(empty & emptyHistory);
            }
        }
    }
}
