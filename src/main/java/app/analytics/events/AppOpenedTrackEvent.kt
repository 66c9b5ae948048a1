/*
 * Describes an app-open analytics event that carries the user's address context as five nullable
 * values. Equality, hashing and printing are hand-written over those five, so any new field must
 * also be added to them and to the parameter map.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

class AppOpenedTrackEvent(
  val hasSelectedAddress: Boolean?,
  val address: String?,
  val city: String?,
  val countryIso: String?,
  val hubSlug: String?
) : TrackingEvent {
  override val name: String = "appOpened"

  override val isEnabled: Boolean
    get() = false

  override val isSampled: Boolean
    get() = false

  /**
   * The map is rebuilt on every read, and null values go into EventParams.normalize unchanged.
   */
  override val parameters: Map<String, Any?>
    get() = EventParams.normalize(
      mapOf(
        "address" to address,
        "city" to city,
        "country_iso" to countryIso,
        "has_selected_address" to hasSelectedAddress,
        "hub_slug" to hubSlug
      )
    )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppOpenedTrackEvent) return false
    return address == other.address &&
      city == other.city &&
      countryIso == other.countryIso &&
      hasSelectedAddress == other.hasSelectedAddress &&
      hubSlug == other.hubSlug
  }

  /**
   * Each step multiplies by 31 and adds one field's hash, with null counting as 0. For example,
   * with only city = "a" (hash 97) the result runs 97, 3007, 93217, then 2889727.
   */
  override fun hashCode(): Int {
    var result = address?.hashCode() ?: 0
    result = result * 31 + (city?.hashCode() ?: 0)
    result = result * 31 + (countryIso?.hashCode() ?: 0)
    result = result * 31 + (hasSelectedAddress?.hashCode() ?: 0)
    result = result * 31 + (hubSlug?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "AppOpenedTrackEvent(address=$address, city=$city, countryIso=$countryIso, " +
      "hasSelectedAddress=$hasSelectedAddress, hubSlug=$hubSlug)"
}
