package app.purchase.ui

import app.navigation2.ProductDetail

/**
 * Packs the sku, tag and tracking origin into a BadgesScreenState for the wrapped callback.
 */
internal class SkuTrackingCallback(public final val callback: Function1<BadgesScreenState, Unit>) : (String, Long, ProductDetail) -> Unit {
  override fun invoke(sku: String, tag: Long, trackingOrigin: ProductDetail) {
    this.callback.invoke(BadgesScreenState(sku, tag, trackingOrigin))
  }
}
