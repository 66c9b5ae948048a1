/*
 * References a product by SKU with its context; sponsored defaults to false.
 */
package app.cart.model

data class ProductStub(val sku: String, val productContext: ProductContext, val isSponsored: Boolean = false)
