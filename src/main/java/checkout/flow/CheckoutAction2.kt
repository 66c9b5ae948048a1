/*
 * Contract for a suspending checkout action started through a parameterless execute.
 */
package checkout.flow

interface CheckoutAction2 {
    suspend fun execute()
}
