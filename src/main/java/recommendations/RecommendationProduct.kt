/*
 * Pairs a cart Product with its ProductContext for one recommendation.
 */
package recommendations

import app.cart.model.Product
import app.cart.model.ProductContext

data class RecommendationProduct(
    val product: Product,
    val productContext: ProductContext
)
