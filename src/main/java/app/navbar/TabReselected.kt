package app.navbar

import androidx.annotation.IdRes

/**
 * Signals that the user reselected the given tab.
 *
 * @param startDestinationId navigation destination ID of the nav graph’s start.
 */
data class TabReselected(@IdRes val startDestinationId: Int) : NavigationEvent
