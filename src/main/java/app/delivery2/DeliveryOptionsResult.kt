/*
 * Pairs the toolbar button state with an optional top banner.
 */
package app.delivery2

import app.ui.toolbar.ButtonState
import delivery.TopBanner

data class DeliveryOptionsResult(
    val buttonState: ButtonState,
    val topBanner: TopBanner?,
)
