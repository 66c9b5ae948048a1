/*
 * Last of the four threshold events; as a data class its equals, hashCode and toString are
 * generated from the five constructor properties, unlike the hand-written ones in ClickTrackEvent
 * and VoucherAppliedSucceededTrackEvent.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.EventParams

data class DfThresholdReachedDiscount3TrackEvent(
  val deliveryFee: Double,
  val numberOfDfTiersAvailable: Int,
  val numberOfDfTiersReached: Int,
  val orderValueThreshold: Double,
  val screenName: String
) : TrackingEvent {
  override val isEnabled: Boolean = false

  override val isSampled: Boolean = false

  override val name: String = "dfThresholdReachedDiscount3"

  /**
   * Numbers stay typed as Double or Int in the map.
   */
  override val parameters: Map<String, Any>
    get() = EventParams.build(mapOf(
      "delivery_fee" to deliveryFee,
      "number_of_df_tiers_available" to numberOfDfTiersAvailable,
      "number_of_df_tiers_reached" to numberOfDfTiersReached,
      "order_value_threshold" to orderValueThreshold,
      "screen_name" to screenName
    ))
}
