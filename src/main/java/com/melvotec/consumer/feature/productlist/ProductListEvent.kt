/*
 * Defines the closed set of inputs a product list screen can send: loading, retry and back
 * navigation, tab and dialog actions, address selection, scroll and impression reports, tile
 * events and fee alerts.
 */
package com.melvotec.consumer.feature.productlist

import app.fees3.FeeAlert
import app.layout.VisibleProduct
import app.product2.TileEvent

/**
 * Being sealed, a when over these events can be exhaustive without an else branch.
 */
sealed interface ProductListEvent {
    data object Load : ProductListEvent
    data object Retry : ProductListEvent
    data object Back : ProductListEvent
    data class TabSelected(val selectedTabIndex: Int) : ProductListEvent
    data class AlertDialogPrimaryAction(val tag: Any?, val data: Any?) : ProductListEvent
    data object SelectAddressClicked : ProductListEvent
    data class VisibleIndexesChanged(val firstVisibleIndex: Int, val lastVisibleIndex: Int) : ProductListEvent
    data class ProductImpressions(val visibleProducts: List<VisibleProduct>) : ProductListEvent
    data class ProductEventWrapper(val uiEvent: TileEvent) : ProductListEvent
    data class FeeAlertReceived(val alert: FeeAlert) : ProductListEvent
}
