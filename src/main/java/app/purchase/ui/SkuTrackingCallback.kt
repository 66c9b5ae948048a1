package app.purchase.ui

import app.navigation2.ProductDetail

/**
 * Packs the sku, tag and tracking origin into a Detail for the wrapped callback.
 */
internal class SkuTrackingCallback(public final val callback: Function1<Detail, Unit>) : (String, Long, ProductDetail) -> Unit {
  override fun invoke(sku: String, tag: Long, trackingOrigin: ProductDetail) {
    this.callback.invoke(Detail(sku, tag, trackingOrigin))
  }
}
