/*
 * Declares suspending operations to insert, look up by cart ID, list and clear stored cart rows.
 */
package app.cartdetails

interface CartDetailsDao {
    suspend fun insertCart(cart: CartDetailsEntity)

    suspend fun getCartById(cartId: String): CartDetailsEntity?

    suspend fun getAllCarts(): List<CartDetailsEntity>

    suspend fun clearAll()
}
