/*
 * Handles events from the products step of the help center, where the user picks which order items
 * to report. It reads and writes the shared order state through the view model's cache, mirrors it
 * into the view model's UI state, records tracker events, and moves to other destinations from
 * coroutines in the view model scope. The cache must already hold an order, or the navigate,
 * select and load cases throw IllegalStateException.
 */
package app.helpcenter

import androidx.lifecycle.viewModelScope
import app.crash.logException
import app.refund.ProductList
import app.refund.ProductReasonSelection
import app.support.events.ProductReviewEvent
import app.util.collections.ApplyLoadResultLambda
import app.util.collections.HelpCenterProductsViewModel
import app.util.collections.PostEventLambda
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination
import com.melvotec.consumer.feature.helpcenter.exceptions.TrackProductStepException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductsViewEventHandler(private val viewModel: HelpCenterProductsViewModel) {
    fun onEvent(event: ProductReviewEvent) {
        val eventTracker = viewModel.tracker
        val stateHolder = viewModel.helpCenterCache
        val viewState = viewModel.uiState

        when (event) {
            is ProductReviewEvent.NavigateToPastOrder -> {
                // Throws IllegalStateException when no order was stored; otherwise the route
                // carries that order's id.
                val product = stateHolder.getProduct() ?: error("Required value was null.")
                val route = Route.OrderDetails(product.id)

                // The channel send may suspend, so it runs in a coroutine instead of blocking the
                // caller.
                viewModel.viewModelScope.launch {
                    viewModel.routeChannel.send(route)
                }
            }

            is ProductReviewEvent.SelectProduct -> {
                val selectedProduct = event.product

                val products = viewState.value.order?.reports?.items
                // Earlier reports are read from the UI state's order, not the cache.
                val currentReport = products?.get(selectedProduct)
                val currentReason = currentReport?.reason
                // An item already reported keeps its reason and quantity, so one reported with
                // quantity 3 reopens at 3. A new item starts with no reason and quantity 1.
                val currentQuantity = currentReport?.quantity ?: 1

                val orderState = stateHolder.getProduct() ?: error("Required value was null.")

                stateHolder.setProduct(
                    orderState.copy(
                        selection = ProductReasonSelection(
                            product = selectedProduct, reason = currentReason, quantity = currentQuantity,
                        ),
                    ),
                )

                // The UI state takes the cache's new value, so both hold the same selection.
                viewState.update { state ->
                    state.copy(order = stateHolder.getProduct())
                }

                eventTracker.trackItemChosen(selectedProduct.sku)

                viewModel.viewModelScope.launch {
                    // Then moves on to the reasons step.
                    PostEventLambda(viewModel, HelpCenterDestination.Reasons).invoke(this)
                }
            }

            is ProductReviewEvent.ClearError -> {
                viewState.update { state ->
                    state.copy(isError = false)
                }
            }

            is ProductReviewEvent.Load -> {
                val product = stateHolder.getProduct() ?: error("Required value was null.")
                val products = product.productList.values.toImmutableList()
                    .sortedWith(compareBy { it in product.reports.items })
                viewState.update { state ->
                    state.copy(
                        order = product.copy(
                            productList = ProductList(products),
                        ),
                    )
                }

                // A missing order id is caught and logged as a tracking-step exception, so the
                // load itself still completes.
                try {
                    val orderId =
                        viewState.value.order?.id ?: error("Required value was null.")
                    eventTracker.trackOrderItems(screenName = orderId)
                } catch (e: IllegalStateException) {
                    logException(TrackProductStepException)
                }
            }

            is ProductReviewEvent.SendForReview -> {
                viewModel.viewModelScope.launch {
                    // The send-for-review work runs through ApplyLoadResultLambda inside the view
                    // model scope.
                    ApplyLoadResultLambda(viewModel).invoke(this)
                }
            }

            ProductReviewEvent.OnProductCta -> {
                // Only records the tracker event; no state or navigation changes.
                eventTracker.trackItemSaveAndReport()
            }

            ProductReviewEvent.CloseProduct -> {
                viewModel.viewModelScope.launch {
                    PostEventLambda(viewModel, HelpCenterDestination.Main).invoke(this)
                }
            }
        }
    }
}
