/*
 * Packages a delivery-fee threshold event named dfThresholdReachedDiscount4 as a TrackingEvent,
 * building its parameters on each read from five constructor values under snake_case keys.
 */
package app.analytics.events

import app.analytics.params.filterValuesNotNull
import app.geo.model.TrackingEvent

data class DfThresholdReachedDiscount4TrackEvent(
  val deliveryFee: Double,
  val numberOfDfTiersAvailable: Int,
  val numberOfDfTiersReached: Int,
  val orderValueThreshold: Double,
  val screenName: String,
) : TrackingEvent {
  override val name: String
    get() = "dfThresholdReachedDiscount4"

  /**
   * Both flags are fixed at false for every instance, and no constructor argument can change them.
   */
  override val isEnabled: Boolean = false

  override val isSampled: Boolean = false

  override val parameters: Map<String, Any?>
    get() =
      mapOf(
        "delivery_fee" to deliveryFee,
        "number_of_df_tiers_available" to numberOfDfTiersAvailable,
        "number_of_df_tiers_reached" to numberOfDfTiersReached,
        "order_value_threshold" to orderValueThreshold,
        "screen_name" to screenName,
      ).filterValuesNotNull()
}
