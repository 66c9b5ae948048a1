package app.helpcenter

import androidx.lifecycle.viewModelScope
import app.refund.ProductList
import app.refund.ProductReasonSelection
import app.support.events.ProductReviewEvent
import app.util.collections.HelpCenterViewModel4
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination
import com.melvotec.consumer.feature.helpcenter.exceptions.TrackProductStepException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Handles product-list events. Order state is read from and written to the view model's cache,
 * then mirrored into uiState.
 */
class ProductsViewEventHandler(private val viewModel: HelpCenterViewModel4) {
    fun onEvent(event: ProductReviewEvent) {
        val eventTracker = viewModel.tracker
        val stateHolder = viewModel.helpCenterCache
        val viewState = viewModel.uiState

        when (event) {
            is ProductReviewEvent.ProductReviewNavigateToPastOrder -> {
                // Throws IllegalStateException if no order state has been stored yet.
                val product = stateHolder.getProduct() ?: error("Required value was null.")
                val route = Route.OrderDetails(product.orderId)

                viewModel.viewModelScope.launch {
                    navigateToRoute(viewModel, route)
                }
            }

            is ProductReviewEvent.ProductReviewSelectProduct -> {
                val selectedProduct = event.product

                val products = viewState.value.order?.reports?.items
                val currentReport = products?.get(selectedProduct)
                val currentReason = currentReport?.reason
                // Reopening a product keeps its saved reason and quantity; a product with no
                // report starts at quantity 1 with no reason.
                val currentQuantity = currentReport?.quantity ?: 1

                val orderState = stateHolder.getProduct() ?: error("Required value was null.")

                stateHolder.setProduct(
                    orderState.copy(
                        selection = ProductReasonSelection(
                            product = selectedProduct, reason = currentReason, quantity = currentQuantity,
                        ),
                    ),
                )

                viewState.update { v ->
                    v.copy(order = orderState)
                }

                eventTracker.trackItemChosen(selectedProduct.sku)

                viewModel.viewModelScope.launch {
                    postEvent(viewModel, HelpCenterDestination.ReasonsDestination)
                }
            }

            is ProductReviewEvent.ProductReviewClearError -> {
                viewState.update { v ->
                    v.copy(isError = false)
                }
            }

            is ProductReviewEvent.ProductReviewLoad -> {
                val product = stateHolder.getProduct() ?: error("Required value was null.")
                // compareBy on a Boolean puts false first, so unreported products come before
                // reported ones. sortedWith is stable, so each group keeps its order: [A, B, C]
                // with B reported gives [A, C, B].
                val products = product.productList.items.toImmutableList()
                    .sortedWith(compareBy { it in product.reports.items })
                viewState.update { v ->
                    v.copy(
                        order = product.copy(
                            productList = ProductList(products),
                        ),
                    )
                }

                // A missing order id only logs TrackProductStepException. The sorted list is
                // already published, and the event does not fail.
                try {
                    val orderId =
                        viewState.value.order?.orderId ?: error("Required value was null.")
                    eventTracker.trackOrderItems(orderId = orderId)
                } catch (e: IllegalStateException) {
                    TrackProductStepException.logException()
                }
            }

            is ProductReviewEvent.ProductReviewSendForReview -> {
                viewModel.viewModelScope.launch {
                    viewModel.submitLambda()
                }
            }

            ProductReviewEvent.ProductReviewOnProductCta -> {
                eventTracker.trackItemSaveAndReport()
            }

            ProductReviewEvent.ProductReviewCloseProduct -> {
                viewModel.viewModelScope.launch {
                    postEvent(viewModel, HelpCenterDestination.MainDestination)
                }
            }
        }
    }
}
