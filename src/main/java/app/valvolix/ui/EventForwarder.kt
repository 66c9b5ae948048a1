/*
 * Wraps a ValvoLixHandler as a (PlannedOrderItem) -> Unit function that forwards each item as an
 * ItemSelected event.
 */
package app.valvolix.ui

import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixHandler
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixEvent

class EventForwarder(
    val viewModel: ValvoLixHandler,
) : (PlannedOrderItem) -> Unit {
    override fun invoke(item: PlannedOrderItem) {
        viewModel.onEvent(ValvoLixEvent.ItemSelected(item))
    }
}
