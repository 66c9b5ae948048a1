/*
 * Turns a cart button into a deeplink button state that keeps its deeplink and text and is always
 * styled tonal.
 */
package app.batch

import app.cart.model.Button
import ui.button.ButtonState
import ui.button.ButtonStyle2
import ui.button.DeeplinkButtonState

fun Button.toProduct(): DeeplinkButtonState = DeeplinkButtonState(
    deeplink = deeplink,
    state = ButtonState(
        label = text,
        type = ButtonStyle2.Tonal,
    ),
)
