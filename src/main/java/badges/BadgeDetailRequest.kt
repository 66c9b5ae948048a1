package badges

import app.badge.BadgeState

/**
 * Data class to hold the item data needed to display the bottom sheet
 * and the origin of the event.
 */
data class BadgeDetailRequest(
    val badgeState: BadgeState,
    val eventOrigin: String?
)
