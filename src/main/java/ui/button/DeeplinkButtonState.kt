/*
 * Pairs a deeplink string with a ButtonState as one value.
 */
package ui.button

data class DeeplinkButtonState(
    val deeplink: String,
    val state: ButtonState
)
