/*
 * Compose content for OrderTrackingActivity. When composer.q accepts the call, it gives
 * OrderStatusKt.OrderStatusScreen the activity's view model and a handler bound to the activity's
 * initWithBinding method. Otherwise it calls composer.F.
 */
package app.checkout.flow;

import com.melvotec.consumer.feature.order.tracking.status.OrderTrackingActivity;

import app.orders.ui.OrderStatusKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class OrderTrackingScreenContent implements Function2<h0.q_2, Integer, Unit> {
    public final OrderTrackingActivity activity;

    public OrderTrackingScreenContent(OrderTrackingActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(h0.q_2 composer, Integer num) {
        // Worked flags: num 2 gives q(0, false) because 2 & 3 is 2, while num 3 gives q(1, true).
        if (composer.q(num.intValue() & 1, (num.intValue() & 3) != 2)) {
            OrderTrackingViewModel viewModel = this.activity.getViewModel();
            OrderTrackingActivity orderTrackingActivity = this.activity;
            boolean changed = composer.A(orderTrackingActivity);
            Object handler = composer.y();
            // A new StatusHandler is built and stored with composer.r only when composer.A reports
            // true for the activity or composer.y returns the sentinel h0.q_2.a_2.a. Otherwise the
            // value from composer.y is reused.
            if (changed || handler == h0.q_2.a_2.a) {
                handler = new OrderTrackingActivity.StatusHandler(1, orderTrackingActivity, OrderTrackingActivity.class, "initWithBinding", "initWithBinding(Lcom/melvotec/consumer/feature/order/tracking/databinding/ActivityOrderStatusBinding;)V", 0);
                composer.r(handler);
            }
            OrderStatusKt.OrderStatusScreen(viewModel, (Function1) ((KFunction) handler), composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
