/*
 * Loads the first stored cart's details and maps them to CartDetailsWrapper, or returns null when
 * none are stored.
 */
package app.cart5

import app.cartdetails.CartDetailsDao
import app.cartdetails.CartDetailsMapper

class FirstItemFetcher(
    private val client: CartDetailsDao
) {
    suspend fun fetchFirstItem(): CartDetailsWrapper? {
        return client.getAllCarts().firstOrNull()?.let { CartDetailsMapper.toDomainModel(it) }
    }
}
