/*
 * Contract for starting card checkout, given whether the sheet is expanded.
 */
package checkout.flow

interface CardCheckoutInitializer {
    suspend fun initializeCardCheckout(isExpandedSheet: Boolean)
}
