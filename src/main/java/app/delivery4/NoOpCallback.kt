/*
 * Accepts a cart closure case and does nothing with it.
 */
package app.delivery4

import app.cart.model.CartData

internal class NoOpCallback : Function1<CartData.ClosureCase, Unit> {
    override fun invoke(it: CartData.ClosureCase) {
    }
}
