package ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color

/**
 * The colours of a button in one state (active, disabled or pressed): the label/icon colour, the
 * container colour, an optional border and the alpha the style gives that state.
 */
data class UiState(
    val labelColor: Color,
    val backgroundColor: Color,
    val borderStroke: BorderStroke? = null,
    val alpha: Float = 1f,
)
