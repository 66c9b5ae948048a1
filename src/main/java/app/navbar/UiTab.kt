/*
 * Display data for one bottom navigation tab: its title, normal and selected icons, graph id and
 * start destination id.
 */
package app.navbar

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

data class UiTab(
    val title: String,
    @DrawableRes val iconResId: Int,
    @DrawableRes val iconSelectedResId: Int,
    @IdRes val navGraphId: Int,
    @IdRes val startDestinationId: Int,
)
