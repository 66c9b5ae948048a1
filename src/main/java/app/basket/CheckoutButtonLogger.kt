/*
 * Receives each logged checkout button state together with its latest availability result.
 */
package app.basket

interface CheckoutButtonLogger {
    fun log(state: BasketButtonState, isValid: Boolean)
}
