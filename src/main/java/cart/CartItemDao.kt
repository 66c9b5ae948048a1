/*
 * Suspending data access contract for cart item rows keyed by product SKU.
 */
package cart

interface CartItemDao {

    suspend fun insert(item: CartItemEntity)

    suspend fun selectAll(): List<CartItemEntity>

    suspend fun deleteAll()

    suspend fun deleteById(productSku: String)
}
