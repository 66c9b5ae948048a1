/*
 * Deletes every stored cart-details record through the DAO when executed.
 */
package app.cart5

import app.cartdetails.CartDetailsDao

class CartRunner(
    private val cartDetailsDao: CartDetailsDao,
) {
    suspend fun execute() {
        cartDetailsDao.clearAll()
    }
}
