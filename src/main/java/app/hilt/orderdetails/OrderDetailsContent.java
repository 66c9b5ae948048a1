/*
 * Chooses between two screens for an OrderDetailsFragment: when its showFeedback value is true it
 * calls FeeScreens.FeeScreen with the order view model, otherwise ScreenKt.ViewModelHost with the
 * order number, the route view model and a handler bound to the fragment's initUiBinder. The
 * handler is kept across invocations through y and r.
 */
package app.hilt.orderdetails;

import com.melvotec.consumer.feature.order.details.OrderDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.fee.FeeScreens;
import app.fee.ScreenKt;

public final class OrderDetailsContent implements Function2 {

    public final OrderDetailsFragment fragment;

    public OrderDetailsContent(OrderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer2, Object flags) {
        h0.q_2 composer = (h0.q_2)composer2;
        // Neither screen function is called unless q accepts the flags; otherwise F is called.
        if (composer.q(((Integer)flags).intValue() & 1, (((Integer)flags).intValue() & 3) != 2)) {
            OrderDetailsFragment frag = fragment;
            if (((Boolean)frag.showFeedback.getValue()).booleanValue()) {
                // Each branch starts with N on its own fixed number and ends with H.
                composer.N(862724441);
                FeeScreens.FeeScreen(frag.getOrderViewModel(), composer, 0);
                composer.H();
            } else {
                composer.N(862828477);
                String orderNumber = (String)frag.orderNumber.getValue();
                FeeTableContent viewModel = frag.getRouteViewModel();
                boolean dirty = composer.A(frag);
                Object next = composer.y();
                // A new handler is built only when A returns true for the fragment or y returns
                // q_2.a_2.a; it is then handed to r, and otherwise the value from y is reused.
                if (dirty || next == h0.q_2.a_2.a) {
                    next = new OrderDetailsFragment.OrderDetailsStateHandler(1, frag, OrderDetailsFragment.class, "initUiBinder", "initUiBinder(Lcom/melvotec/consumer/feature/order/details/databinding/FragmentOrderDetailsBinding;)V", 0);
                    composer.r(next);
                }
                // next is typed Object, so it is cast through KFunction to Function1 for
                // ViewModelHost.
                ScreenKt.ViewModelHost(orderNumber, viewModel, (Function1)(KFunction)next, composer, 0);
                composer.H();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
