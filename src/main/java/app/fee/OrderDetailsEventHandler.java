/*
 * Reads the current view state and renders ScreenKt.Screen with the order id, that state, a
 * forwarder to the view model's onEvent, and the separate onEvent callback. The forwarder is
 * cached in the composer, so one instance is reused until the view model changes.
 */
package app.fee;

import runtime.MutableValueState;
import runtime.UiComposer;
import runtime.ValueState;

import app.hilt.orderdetails.OrderDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class OrderDetailsEventHandler implements Function2 {
    public final String orderId;
    public final OrderDetailViewModel viewModel;
    public final Function1 onEvent;
    public final ValueState state;

    public OrderDetailsEventHandler(String str, OrderDetailViewModel orderDetailViewModel, Function1 function1, MutableValueState mutableState) {
        this.orderId = str;
        this.viewModel = orderDetailViewModel;
        this.onEvent = function1;
        this.state = mutableState;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The state is read on every run, so the screen always receives the latest value held.
            OrderDetailViewState value = (OrderDetailViewState) this.state.getValue();
            boolean z = composer.changedInstance(this.viewModel);
            Object o = composer.rememberedValue();
            // A new forwarder is built only on first use, when the slot holds the empty marker, or
            // when the view model instance differs from the last run.
            if (z || o == UiComposer.Defaults.empty) {
                ScreenKt.EventForwarder forwarder = new ScreenKt.EventForwarder(1, this.viewModel, OrderDetailViewModel.class, "onEvent", "onEvent(Lcom/melvotec/consumer/feature/order/details/ui/ViewEvent;)V", 0);
                composer.updateRememberedValue(forwarder);
                o = forwarder;
            }
            Function1 function1 = (Function1) ((KFunction) o);
            ScreenKt.Screen(this.orderId, value, function1, this.onEvent, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
