/*
 * Declares a suspending check that returns a product's nullable DeliveryState. It also defines a
 * sealed set of cart outcomes: age verification, no address, outside the delivery area, out of
 * stock, MdqReached, or success.
 */
package ageverification2

import app.cart.model.OosExperimentVariant
import app.cart.model.Product
import app.checkout2.CountEvent.CountUpdate
import app.checkout2.DeliveryState
import restriction.AgeVerificationRestriction

interface CartStatusProvider {
  /**
   * Must be called from a coroutine. Its result type is DeliveryState, not the nested CartStatus.
   */
  suspend fun checkStatus(product: Product): DeliveryState?

  sealed interface CartStatus {
    data class AgeVerificationRequired(
      val id: String,
      val ageRestriction: AgeVerificationRestriction,
      val countUpdate: CountUpdate,
    ) : CartStatus

    data object NoAddressSelected : CartStatus

    data object NotInDeliveryArea : CartStatus

    data class OutOfStock(
      val sku: String,
      val priceForTracking: String,
      val oosExperimentVariant: OosExperimentVariant,
    ) : CartStatus

    data class MdqReached(
      val sku: String,
      val countUpdate: CountUpdate,
    ) : CartStatus

    data object Success : CartStatus
  }
}
