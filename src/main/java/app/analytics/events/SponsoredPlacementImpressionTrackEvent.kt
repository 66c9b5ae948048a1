/*
 * Describes an impression of a sponsored placement on a screen, with entry and exit times and its
 * position. As a data class, its equals, hashCode, toString and copy come from the ten constructor
 * values, while name and the two flags that always return false sit outside them.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingDateTime
import app.geo.model.TrackingEvent

data class SponsoredPlacementImpressionTrackEvent(
  val adDecisionId: String?,
  val componentPosition: Int,
  val entryTimestamp: TrackingDateTime,
  val exitTimestamp: TrackingDateTime,
  val isNewStory: Boolean?,
  val listPosition: Int?,
  val placementId: String,
  val placementTitle: String?,
  val productPlacement: String,
  val screenName: String
) : TrackingEvent {
  override val name: String = "sponsoredPlacementImpression"

  override val isEnabled: Boolean
    get() = false

  override val isSampled: Boolean
    get() = false

  /**
   * Both timestamps go into the map as the results of toIsoString, recomputed on every read.
   */
  override val parameters: Map<String, Any?>
    get() = EventParams.normalize(
      mapOf(
        "ad_decision_id" to adDecisionId,
        "component_position" to componentPosition,
        "entry_timestamp" to entryTimestamp.toIsoString(),
        "exit_timestamp" to exitTimestamp.toIsoString(),
        "is_new_story" to isNewStory,
        "list_position" to listPosition,
        "placement_id" to placementId,
        "placement_title" to placementTitle,
        "product_placement" to productPlacement,
        "screen_name" to screenName
      )
    )
}
