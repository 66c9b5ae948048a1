/*
 * Wraps one of two checkout actions as a no-argument Kotlin function, chosen by branch. Branch 0
 * sends QuantityWarningCompleted to the target activity's view model. Any other value hands
 * OnDetailsClicked to the target as a Function1. Both paths return Unit.
 */
package app.analytics.checkout;

import app.checkout.delivery.CheckoutEvent;
import app.orders.ui.OrderEvent;

import com.melvotec.consumer.checkout.CheckoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckoutCallback implements Function0<Unit> {
    public final int branch;
    public final Object target;

    public CheckoutCallback(final Object o, final int branch) {
        this.branch = branch;
        this.target = o;
    }

    public final Unit invoke() {
        // Only 0 gets its own case and every other value takes the default, so target must be a
        // CheckoutActivity for 0 and a Function1 otherwise, or the cast fails.
        switch (this.branch) {
            default: {
                final Object target = this.target;
                ((Function1) target).invoke(OrderEvent.OnDetailsClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                final CheckoutActivity activity = (CheckoutActivity)this.target;
                activity.getViewModel().onEvent(CheckoutEvent.QuantityWarningCompleted.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
