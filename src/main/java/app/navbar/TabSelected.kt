/*
 * Event signalling that the tab for the given navigation graph id was selected.
 */
package app.navbar

import androidx.annotation.IdRes

internal data class TabSelected(
    @IdRes val navGraphId: Int,
) : NavigationEvent
