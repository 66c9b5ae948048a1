package badges

import app.badge.BadgeState
import java.util.ArrayList

/**
 * Data class to describe badges section title, description and list of badges
 *
 * @property title Title
 * @property description Description
 * @property label Label
 * @property badges List of badges to display
 */
data class BadgesSection(val title: String, val description: String, val label: String, val badges: ArrayList<BadgeState>)
