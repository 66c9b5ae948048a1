/*
 * Wraps a no-argument callback so that each invoke calls receiver once.
 */
package app.orders.ui

class CartInitialState(private val receiver: () -> Unit) : () -> Unit {
    override fun invoke() = receiver()
}
