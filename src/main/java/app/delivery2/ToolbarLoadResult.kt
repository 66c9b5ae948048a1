/*
 * Pairs the home toolbar state with an optional top banner.
 */
package app.delivery2

import app.ui.toolbar.ToolbarHomeState

data class ToolbarLoadResult(
    val toolbarState: ToolbarHomeState,
    val topBanner: delivery.TopBanner?
)
