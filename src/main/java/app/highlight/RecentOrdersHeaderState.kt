/*
 * Immutable header data: title, optional tracking type and optional deeplink button state, marked
 * as a ButtonStyleHost.
 */
package app.highlight

import app.layout.ButtonStyleHost
import ui.button.DeeplinkButtonState

data class RecentOrdersHeaderState(
    val trackingType: String?,
    val title: String,
    val buttonState: DeeplinkButtonState?
) : ButtonStyleHost
