/*
 * Lists the reasons a cart update can start; each of the six constants carries a sourceName string
 * identical to its constant name.
 */
package app.cart.remote

/** Reason for a cart update */
enum class CartUpdateTrigger(val sourceName: String) {
  UpdateQuantities("UpdateQuantities"),
  PrepareCartForCheckout("PrepareCartForCheckout"),
  UpdateDeliveryOption("UpdateDeliveryOption"),
  RefreshCartAfterQuantityWarning("RefreshCartAfterQuantityWarning"),
  RefreshCartForPrimeStatusChange("RefreshCartForPrimeStatusChange"),
  RefreshCartJustBeforeCheckout("RefreshCartJustBeforeCheckout")
}
