/*
 * Accepts a cart closure case and ignores it, doing nothing at all.
 */
package app.delivery4

import app.cart.model.CartData

internal class NoOpConsumer : Function1<CartData.ClosureCase, Unit> {
    override fun invoke(it: CartData.ClosureCase) {

    }
}
