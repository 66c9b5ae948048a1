/*
 * Four sealed states: a trial with no data, and three carrying saving or remaining-amount text.
 */
package app.cart.summary

sealed interface PrimeState {
    data object PrimeTrial:PrimeState

    data class PrimeSaving(val savingAmount: String?) : PrimeState

    data class PrimeAd(val savingAmount: String?) : PrimeState

    data class PrimeUnlockFreeDelivery(val remainingAmount: String) : PrimeState
}
