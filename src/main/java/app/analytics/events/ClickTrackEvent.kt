package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.EventParams

/**
 * Tracking event for a user's interaction with a UI component.
 *
 * The internal campaign, deeplink, medium and source parameters are always sent as null.
 *
 * @property componentContent The content of the component that was interacted with.
 * @property componentName The name of the component.
 * @property componentPosition The position of the component on the screen.
 * @property componentValue The value associated with the interaction.
 * @property componentVariant The variant of the component.
 * @property eventOrigin The context from which the event originated.
 * @property screenName The name of the screen where the interaction occurred.
 */
data class ClickTrackEvent(
  val componentContent: String? = null,
  val componentName: String? = null,
  val componentPosition: Int? = null,
  val componentValue: String? = null,
  val componentVariant: String? = null,
  val eventOrigin: String? = null,
  val screenName: String
) : TrackingEvent {
  /**
   * Set in the body rather than the constructor, so name and both flags stay out of equals, copy
   * and the component functions.
   */
  override val name: String = "click"

  override val isEnabled: Boolean = false

  override val isSampled: Boolean = false

  /**
   * A fresh map is built on every read; keys are in alphabetical order, and screen_name is the
   * only one whose value is never null.
   */
  override val parameters: Map<String, Any>
    get() = EventParams.build(mapOf(
      "component_content" to componentContent,
      "component_name" to componentName,
      "component_position" to componentPosition,
      "component_value" to componentValue,
      "component_variant" to componentVariant,
      "event_origin" to eventOrigin,
      "internal_campaign" to null,
      "internal_deeplink" to null,
      "internal_medium" to null,
      "internal_source" to null,
      "screen_name" to screenName
    ))

  /**
   * Hashes the internal fields as null, each adding 0, so the result matches hashing all eleven
   * fields in key order. Equal instances still hash equal.
   */
  override fun hashCode(): Int {
    var result = componentContent?.hashCode() ?: 0
    result = result * 31 + (componentName?.hashCode() ?: 0)
    result = result * 31 + (componentPosition?.hashCode() ?: 0)
    result = result * 31 + (componentValue?.hashCode() ?: 0)
    result = result * 31 + (componentVariant?.hashCode() ?: 0)
    result = result * 31 + (eventOrigin?.hashCode() ?: 0)
    // The four always-null internal fields each add a factor of 31 (31^5 = 28629151).
    return result * 28629151 + screenName.hashCode()
  }

  override fun toString(): String =
    "ClickTrackEvent(componentContent=$componentContent, componentName=$componentName, " +
      "componentPosition=$componentPosition, componentValue=$componentValue, " +
      "componentVariant=$componentVariant, eventOrigin=$eventOrigin, " +
      "internalCampaign=null, internalDeeplink=null, internalMedium=null, internalSource=null, " +
      "screenName=$screenName)"
}
