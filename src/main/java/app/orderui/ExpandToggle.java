/*
 * Click handler that flips the expanded state. It calls the card's onExpandClick only when going
 * from collapsed to expanded.
 */
package app.orderui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.MutableState;

public final class ExpandToggle implements Function0 {
    public final OrderItemsCardState viewModel;
    public final MutableState expanded;

    public ExpandToggle(OrderItemsCardState $viewModel, MutableState $expanded) {
        this.viewModel = $viewModel;
        this.expanded = $expanded;
    }

    @Override
    public final Object invoke() {
        MutableState state = expanded;
        // The callback runs before the flip, so while it runs the state still reads false.
        if (!(Boolean) state.getValue()) {
            viewModel.onExpandClick.invoke();
        }
        // The state is read again rather than negating the earlier value, so the flip is based on
        // the value current at this point.
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}
