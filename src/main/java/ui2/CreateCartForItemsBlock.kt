/*
 * User and lifecycle actions from the category screen, modeled as a closed set of cases. Cases
 * cover resume and pause, scroll ranges, tab taps, product impressions, wrapped tile events,
 * address and fee alerts, and acknowledgement of an MDQ alert.
 */
package ui2

import app.fees3.FeeAlert
import app.layout.VisibleProduct
import app.navigation2.ProductDetail
import app.product2.TileEvent

sealed class CreateCartForItemsBlock {

  data object OnResume : CreateCartForItemsBlock()
  data object OnPause : CreateCartForItemsBlock()
  /**
   * Carries the first and last visible list positions, matching the VisibleItemIndexesChanged
   * fields that the reducer uses to pick a tab.
   */
  data class OnVisibleItemIndexChange(
    val firstVisibleIndex: Int,
    val lastVisibleIndex: Int,
  ) : CreateCartForItemsBlock()

  data class OnSubcategoryTabSelected(val position: Int) : CreateCartForItemsBlock()
  data class ProductImpressions(val visibleProducts: List<VisibleProduct>) :
    CreateCartForItemsBlock()

  data class ProductEventWrapper(
    val uiEvent: TileEvent,
  ) : CreateCartForItemsBlock()

  data object AddressAlertSelectAddress : CreateCartForItemsBlock()
  data class FeeAlertReceived(val feeAlert: FeeAlert) : CreateCartForItemsBlock()
  /**
   * Holds the same sku, count and origin fields as MdqReachedAlert, without its state.
   */
  data class MdqAcknowledged(
    val sku: String,
    val newCount: Long,
    val trackingOrigin: ProductDetail,
  ) : CreateCartForItemsBlock()
}
