/*
 * Maps a swimlane's id, and optionally a secondary id, to a tracking section by comparing them
 * with known swimlane type ids.
 */
package app.navigation2

import app.cart.model.SwimlaneType

/** Resolves the tracking section for a swimlane */
internal fun resolve(
  secondaryId: String? = null,
  id: String,
): TrackingSection {
  // The first matching branch wins, secondaryId is only checked by substring and a null
  // secondaryId never matches, and anything unmatched falls back to GENERIC_SWIMLANE.
  return when {
    id == SwimlaneType.BUY_AGAIN.id -> TrackingSection.PAST_ORDERS_SWIMLANE
    id.contains(SwimlaneType.COLLECTION_CARD.id) ||
      secondaryId?.contains(SwimlaneType.COLLECTION_CARD.id) == true ->
      TrackingSection.COLLECTION_CARD

    id == SwimlaneType.DEALS.id || id == SwimlaneType.RECOMMENDATIONS.id ->
      TrackingSection.RECOMMENDATION
    id == SwimlaneType.FAVORITES.id -> TrackingSection.FAVORITES_SWIMLANE
    id.contains(SwimlaneType.PREVIEW_SWIMLANE.id) ||
      secondaryId?.contains(SwimlaneType.PREVIEW_SWIMLANE.id) ==
      true -> TrackingSection.PREVIEW_SWIMLANE
    else -> TrackingSection.GENERIC_SWIMLANE
  }
}
