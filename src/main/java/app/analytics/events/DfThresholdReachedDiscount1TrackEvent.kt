/*
 * Same five-field threshold event as the other DfThresholdReached classes, told apart only by its
 * name string; all five properties are non-null, so every value passed to EventParams.build is
 * non-null.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.EventParams

data class DfThresholdReachedDiscount1TrackEvent(
  val deliveryFee: Double,
  val numberOfDfTiersAvailable: Int,
  val numberOfDfTiersReached: Int,
  val orderValueThreshold: Double,
  val screenName: String
) : TrackingEvent {
  /**
   * Declared in the body rather than the constructor, so the generated equals ignores it.
   */
  override val isEnabled: Boolean = false

  override val isSampled: Boolean = false

  override val name: String = "dfThresholdReachedDiscount1"

  override val parameters: Map<String, Any>
    get() = EventParams.build(mapOf(
      "delivery_fee" to deliveryFee,
      "number_of_df_tiers_available" to numberOfDfTiersAvailable,
      "number_of_df_tiers_reached" to numberOfDfTiersReached,
      "order_value_threshold" to orderValueThreshold,
      "screen_name" to screenName
    ))
}
