/*
 * Wraps a ButtonModel so it fits lists typed as ButtonStyleHost.
 */
package app.cart.sections

import app.layout.ButtonStyleHost
import app.ui2.ButtonModel

data class BannerMessageItem(
    val state: ButtonModel,
): ButtonStyleHost
