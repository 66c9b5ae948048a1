/*
 * Declares suspending lookups for delivery areas and a delivery city; either lookup may return
 * null.
 */
package app.catalog

import app.cart.model.DeliveryArea
import app.cart.model.DeliveryCity

interface CatalogRepository {
    suspend fun collectProducts(): List<DeliveryArea>?

    suspend fun findSubcategoryByProductId(productId: String?): DeliveryCity?

}
