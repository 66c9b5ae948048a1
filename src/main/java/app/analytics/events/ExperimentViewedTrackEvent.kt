/*
 * Describes the experimentViewed event for an experiment, flag and variation; parameters maps
 * those three strings to snake_case keys on each read, and both flags stay false.
 */
package app.analytics.events

import app.analytics.params.filterValuesNotNull
import app.geo.model.TrackingEvent

data class ExperimentViewedTrackEvent(
  val experimentName: String,
  val flagName: String,
  val variationName: String,
) : TrackingEvent {
  override val name: String
    get() = "experimentViewed"

  override val isEnabled: Boolean = false

  override val isSampled: Boolean = false

  override val parameters: Map<String, Any?>
    get() =
      mapOf(
        "experiment_name" to experimentName,
        "flag_name" to flagName,
        "variation_name" to variationName,
      ).filterValuesNotNull()
}
