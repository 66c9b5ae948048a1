/*
 * Verifies a product by key, page id, source and optional limit through the cart operations, then
 * passes the result and the same source to the owner's checkout handler.
 */
package ui2

import app.navigation2.ProductDetail

class FetchAndStoreLambda(
        private val owner2: CategoryDetailsViewModel,
        private val key: String,
        private val pageId: Long,
        private val source: ProductDetail,
        private val limit: Int?
)
{
    suspend operator fun invoke()
    {
        val getResultModel = owner2.cartOperations.verifyProduct(key, pageId, source, limit)
        owner2.handleCheckoutAction(getResultModel, source)
    }
}
