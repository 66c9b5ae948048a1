/*
 * Declares one suspending operation, run, for implementers to carry out.
 */
package checkout.flow

interface CheckoutAction {
    suspend fun run()
}
