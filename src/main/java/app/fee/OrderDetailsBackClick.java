/*
 * Forwards a back click to the view model by passing the singleton OrderDetailsEvent.OnBackClicked
 * to its onEvent method on each call.
 */
package app.fee;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderDetailsBackClick implements Function0 {
    public final OrderDetailsViewModel viewModel;

    public OrderDetailsBackClick(OrderDetailsViewModel orderDetailsViewModel) {
        this.viewModel = orderDetailsViewModel;
    }

    public final Object invoke() {
        this.viewModel.onEvent(OrderDetailsEvent.OnBackClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
