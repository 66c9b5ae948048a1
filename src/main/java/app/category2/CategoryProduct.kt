/*
 * Pairs a product with its ProductContext for category detail listings.
 */
package app.category2

import app.cart.model.Product
import app.cart.model.ProductContext

data class CategoryProduct(
    val product: Product,
    val productContext: ProductContext,
)
