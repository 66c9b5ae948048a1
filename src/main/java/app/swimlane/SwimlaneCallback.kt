/*
 * Bundles two callbacks behind one function object. With kind 0, target is the product list and
 * value a SwimlaneView: the list is submitted to the view's slider adapter and Unit is returned.
 * Any other kind passes the CreateTicketViewModel target and the form Content to
 * CreateTicketViewModel.G and returns that result.
 */
package app.swimlane

import app.orderdetails.productlist.SliderProductTileAdapter
import kotlinx.collections.immutable.ImmutableList
import app.product2.ProductTileState
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel

// Shared callback; kind selects which of the two actions runs.
private class SwimlaneCallback(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val products = target as ImmutableList<ProductTileState>
                val swimlaneView = value as SwimlaneView
                (swimlaneView.binding.recyclerView.adapter as SliderProductTileAdapter)
                    .submitList(products)
                Unit
            }

            else -> {
                val viewModel = target as CreateTicketViewModel
                val content = value as CreateTicketViewModel.CreateTicketFormUiState.Content
                CreateTicketViewModel.G(viewModel, content)
            }
        }
    }
}
