/*
 * Builds a list-view product detail from a product's context and ad info, tagged with the given
 * out-of-stock SKU.
 */
package feature.substitutes.jobs

import app.cart.model.Product
import app.navigation2.ProductDetail

fun toCartLine(product: Product, sku: String): ProductDetail.ListView {
    val pc = product.productContext
    val ad = product.adInfo
    return ProductDetail.ListView(
        productContext = pc,
        adInfo = ad,
        oosSku = sku,
    )
}
