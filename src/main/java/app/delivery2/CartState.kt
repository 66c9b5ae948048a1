/*
 * Models two cart states: an ordered remote cart with optional details, or paid.
 */
package app.delivery2

import app.cart3.RemoteCart
import app.cart5.CartDetailsWrapper

sealed class CartState {
    data class Ordered(
        val remoteCart: RemoteCart,
        val cartDetailsWrapper: CartDetailsWrapper?
    ) : CartState()

    data object Paid : CartState()
}
