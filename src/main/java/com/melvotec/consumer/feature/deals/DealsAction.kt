/*
 * Defines the closed set of events the deals screen can send: loading and retry, swimlane, tab and
 * voucher interactions, visibility and impression reports, alerts and quantity acknowledgements.
 * Because the interface is sealed, a `when` over DealsAction can be exhaustive, so adding a
 * subtype makes every such `when` cover it.
 */
package com.melvotec.consumer.feature.deals

import app.fees3.FeeAlert
import app.flow.PageDirection
import app.layout.VisibleProduct
import app.navigation2.ProductDetail
import app.product2.TileEvent
import app.swimlane.EnhancedSwimlaneState
import app.ui.callbacks2.VoucherUiModel

sealed interface DealsAction {
    data class LoadDeals(val reload: Boolean) : DealsAction
    data object TryAgainClick : DealsAction
    data class SwimlaneClick(val action: String, val title: String) : DealsAction
    data class SwimlaneActionButtonClick(val action: String, val title: String) : DealsAction
    /**
     * Both indexes are carried as given; nothing here checks that they are non-negative or that
     * the first is not greater than the last.
     */
    data class VisibleIndexesChanged(val firstVisibleIndex: Int, val lastVisibleIndex: Int) : DealsAction
    data class ProductEventWrapper(val uiEvent: TileEvent) : DealsAction
    data class FeeAlertReceived(val feeAlert: FeeAlert) : DealsAction
    data object AddressAlertSelectAddress : DealsAction
    data class ProductImpressions(val visibleProducts: List<VisibleProduct>) : DealsAction
    data object NavTabsIntroBannerDismissed : DealsAction
    data class TabSelected(val selectedTabIndex: Int) : DealsAction
    data object ScreenPaused : DealsAction
    /**
     * The product is identified by sku, and newCount is a Long; trackingOrigin carries the
     * ProductDetail context with the acknowledgement.
     */
    data class MdqAcknowledged(
        val sku: String,
        val newCount: Long,
        val trackingOrigin: ProductDetail,
    ) : DealsAction
    /**
     * When swipeToLeft is false, the swipe was not to the left.
     */
    data class TopSwimlaneSwiped(val state: EnhancedSwimlaneState, val swipeToLeft: Boolean) : DealsAction

    /**
     * index and vouchersCount travel together so a receiver can place the voucher in the carousel,
     * for example index 2 of 5.
     */
    data class VoucherFullyVisible(
        val voucherUiModel: VoucherUiModel,
        val index: Int,
        val vouchersCount: Int
    ) : DealsAction

    data class VouchersScroll(
        val scrollDirection: PageDirection,
        val vouchersCount: Int,
    ) : DealsAction

    data class VoucherCardClick(
        val voucherUiModel: VoucherUiModel,
        val index: Int,
        val vouchersCount: Int
    ) : DealsAction
}
