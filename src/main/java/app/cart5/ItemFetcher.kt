/*
 * Looks up one cart's details by ID and maps them, returning null when the DAO finds none.
 */
package app.cart5

import app.cartdetails.CartDetailsDao
import app.cartdetails.CartDetailsMapper

class ItemFetcher(private val client: CartDetailsDao) {
    suspend fun fetchItem(cartId: String): CartDetailsWrapper? {
        return client.getCartById(cartId)?.let(CartDetailsMapper::toDomainModel)
    }
}
