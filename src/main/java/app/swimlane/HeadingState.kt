/*
 * Models the swimlane heading as text, image, button only or nothing. The base properties let
 * callers read title and button without matching on the variant; ButtonOnly and Empty pass null
 * for the title, and only Textual requires one.
 */
package app.swimlane

import androidx.compose.ui.graphics.Color
import ui.button.DeeplinkButtonState

sealed class HeadingState(
    open val title: String?,
    open val buttonState: DeeplinkButtonState?,
) {

    data class Textual(
        override val title: String,
        val subtitle: String?,
        val titleColor: Color,
        val subtitleColor: Color?,
        override val buttonState: DeeplinkButtonState?
    ) : HeadingState(title, buttonState)

    data class Image(
        override val title: String?,
        val subtitle: String?,
        val titleColor: Color,
        val subtitleColor: Color?,
        val imageUrl: String,
        override val buttonState: DeeplinkButtonState?
    ) : HeadingState(title, buttonState)
    data class ButtonOnly(override val buttonState: DeeplinkButtonState) : HeadingState(null, buttonState)
    data object Empty : HeadingState(null, null)
}
