/*
 * Handles events from the reasons step, where the user picks why a chosen item is reported and how
 * many units. Each change builds a new order state from the cache, stores it back, and replaces
 * the view's state with a HelpCenterReasonsViewState around it, so cache and screen stay in step.
 * Closing or saving moves on to the products or photo step. Closing also prunes a report whose
 * reason needs photos but has none, and resets the selection.
 */
package app.helpcenter

import app.cart.model2.ProductWrapper
import app.crash.logException
import app.helpcenter.state.HelpCenterReasonsViewState
import app.refund.ProductReasonSelection
import app.refund.ProductReportMap
import app.refund.ReportState
import app.support.events.ReportReasonEvent
import app.util.collections.HelpCenterEventViewModel
import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination
import com.melvotec.consumer.feature.helpcenter.exceptions.TrackReasonStepException
import com.melvotec.consumer.feature.helpcenter.exceptions.UpdateAndGetReportException
import kotlinx.coroutines.flow.update

class ReasonsViewEventHandler(private val viewModel: HelpCenterEventViewModel) {
    fun onEvent(event: ReportReasonEvent) {
        val eventTracker = viewModel.tracker
        val stateHolder = viewModel.helpCenterCache
        val viewState = viewModel.uiState

        when (event) {
            is ReportReasonEvent.Load -> {
                // Load ignores the previous view state and rebuilds it from the cache, which may
                // hold null.
                viewState.update {
                    HelpCenterReasonsViewState(stateHolder.getProduct())
                }
                // A missing selected product or sku is caught and logged, so the screen still
                // loads.
                try {
                    eventTracker.trackOrderFlow(
                        viewState.value.order?.selection?.product?.sku ?: error(
                            "Required value was null.",
                        ),
                    )
                } catch (e: IllegalStateException) {
                    logException(TrackReasonStepException)
                }
            }

            is ReportReasonEvent.SelectReason -> {
                val reason = event.reason
                val updatedOrder = stateHolder.getProduct() ?: error("Required value was null.")
                val currentSelection = updatedOrder.selection
                val currentProduct = currentSelection.product

                // Choosing a reason resets the quantity to 1, in both the selection and the stored
                // report.
                val newSelection = ProductReasonSelection(
                    product = currentProduct,
                    reason = reason,
                    quantity = 1,
                )

                var newReports = updatedOrder.reports
                // With no selected product only the selection changes. Otherwise the product's
                // report is added or replaced, since map plus pair overwrites an existing key, and
                // its image list starts empty.
                if (currentProduct != null) {
                    newReports = ProductReportMap(
                        updatedOrder.reports.items +
                            (currentProduct to ReportState(reason = reason, quantity = 1, imageIds = listOf())),
                    )
                }

                val newOrderState = updatedOrder.copy(
                    selection = newSelection,
                    reports = newReports,
                )

                stateHolder.setProduct(newOrderState)

                viewState.update {
                    HelpCenterReasonsViewState(newOrderState)
                }
            }

            is ReportReasonEvent.UpdateProductQuantity -> {
                val newQuantity = event.quantity
                val updatedOrder = stateHolder.getProduct() ?: error("Required value was null.")
                val currentSelection = updatedOrder.selection
                val currentProduct = currentSelection.product
                val currentReason = currentSelection.reason

                val updatedSelection = ProductReasonSelection(
                    product = currentProduct,
                    reason = currentReason,
                    quantity = newQuantity,
                )

                // The report map is copied entry by entry, and only the selected product's report
                // gets the new quantity. For example, quantity 2 on item A leaves item B's report
                // unchanged. If the product has no report yet, none is added, so only the
                // selection holds the quantity.
                val updatedReports = mutableMapOf<ProductWrapper, ReportState>()
                updatedOrder.reports.items.forEach { (product, report) ->
                    updatedReports[product] = if (product == currentSelection.product) {
                        report.copy(quantity = newQuantity)
                    } else {
                        report
                    }
                }

                val newOrderState = updatedOrder.copy(
                    selection = updatedSelection,
                    reports = ProductReportMap(updatedReports),
                )

                stateHolder.setProduct(newOrderState)

                viewState.update {
                    HelpCenterReasonsViewState(newOrderState)
                }
            }

            is ReportReasonEvent.CloseReport -> {
                // Falls back to the stored reports when the product is missing, or to an empty map
                // when the reports are missing. The result is then written back.
                val reportMap: Map<ProductWrapper, ReportState> =
                    try {
                        // Both values come from the cache. A null product or null reports throws
                        // inside the try, so the catch fallback applies.
                        val product = stateHolder.getProduct()?.selection?.product
                        val products = stateHolder.getProduct()?.reports?.items?.toMutableMap()
                        if (product == null) {
                            error("Required value product, was null.")
                        }
                        if (products == null) {
                            error("Required value reports, was null.")
                        }
                        // A missing report counts as needing no photo, and missing images count as
                        // zero.
                        val requiresPhoto = products[product]?.reason?.requiresPhoto ?: false
                        val photos = products[product]?.imageIds?.size ?: 0

                        // A report whose reason needs photos is dropped when none were added.
                        if (requiresPhoto && photos == 0) {
                            // Removal touches only the copy made by toMutableMap; the cache
                            // changes only when it is written back below.
                            products.remove(product)
                        }
                        products
                    } catch (e: IllegalStateException) {
                        logException(e)
                        logException(UpdateAndGetReportException)
                        stateHolder.getProduct()?.reports?.items ?: emptyMap()
                    }

                // With no stored order nothing is written, but the step still returns to products.
                // The selection becomes a default ProductReasonSelection, so the next item starts
                // fresh.
                stateHolder.getProduct()?.let { state ->
                    stateHolder.setProduct(
                        state.copy(
                            selection = ProductReasonSelection(),
                            reports = ProductReportMap(reportMap),
                        ),
                    )
                }

                viewModel.postEvent(HelpCenterDestination.Products)
            }

            is ReportReasonEvent.SaveAndReportReason -> {
                // The tracker event is recorded on every save, before the destination is chosen.
                eventTracker.trackOrderItemsSaveAndReport()

                // The photo requirement comes from the view state's selected reason. With no
                // order, selection or reason, it goes straight back to products.
                val requiresPhoto = viewState.value.order?.selection?.reason?.requiresPhoto ?: false

                if (requiresPhoto) {
                    viewModel.postEvent(HelpCenterDestination.Images)
                } else {
                    viewModel.postEvent(HelpCenterDestination.Products)
                }
            }
        }
    }
}
