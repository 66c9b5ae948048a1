/*
 * Contract for a suspending step that handles the checkout result.
 */
package checkout.flow

interface CheckoutResultHandler {
    suspend fun handleCheckoutResult()
}
