/*
 * A closed set of four offer variants, so a when over PrimeOffer must handle each one.
 */
package app.ordersummary

public sealed interface PrimeOffer {
  public data class PrimeUnlockFreeDelivery(val remainingAmount: String) : PrimeOffer

  public data class PrimeSaving(val savingAmount: String?) : PrimeOffer

  public data class PrimeAd(val savingAmount: String?) : PrimeOffer

  public data object PrimeTrial : PrimeOffer
}
