/*
 * Wraps an OrderHistoryViewModel as an (OrderHistoryEvent) -> Unit function that passes every
 * event to handleEvent unchanged.
 */
package app.ui.lambdas

import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryEvent
import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryViewModel

class ViewModelSelectReference(private val viewModel: OrderHistoryViewModel) : Function1<OrderHistoryEvent, Unit> {
    override fun invoke(event: OrderHistoryEvent) {
        viewModel.handleEvent(event)
    }
}
