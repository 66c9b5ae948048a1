/*
 * Reports a wallet view with two optional lists and two optional strings; parameters, hashCode and
 * toString all take the fields in alphabetical key order, not constructor order, while the
 * generated equals compares all four constructor properties.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.EventParams

data class WalletViewedTrackEvent(
  val defaultPaymentMethod: String?,
  val screenName: String?,
  val availableCardBrands: List<Any>?,
  val availablePaymentMethods: List<Any>?
) : TrackingEvent {
  override val isEnabled: Boolean = false

  override val isSampled: Boolean = false

  override val name: String = "walletViewed"

  override val parameters: Map<String, Any>
    get() = EventParams.build(mapOf(
      "available_card_brands" to availableCardBrands,
      "available_payment_methods" to availablePaymentMethods,
      "default_payment_method" to defaultPaymentMethod,
      "screen_name" to screenName
    ))

  /**
   * Each step multiplies by 31 and adds the next field's hash, with nulls as 0; list hashes depend
   * on their elements, so lists with equal contents hash alike.
   */
  override fun hashCode(): Int {
    var result = availableCardBrands?.hashCode() ?: 0
    result = result * 31 + (availablePaymentMethods?.hashCode() ?: 0)
    result = result * 31 + (defaultPaymentMethod?.hashCode() ?: 0)
    return result * 31 + (screenName?.hashCode() ?: 0)
  }

  override fun toString(): String =
    "WalletViewedTrackEvent(availableCardBrands=$availableCardBrands, " +
      "availablePaymentMethods=$availablePaymentMethods, defaultPaymentMethod=$defaultPaymentMethod, " +
      "screenName=$screenName)"
}
