/*
 * Holds background, accent and optional border colors for label content.
 */
package app.ui2

import androidx.compose.ui.graphics.Color

data class LabelContentColors(
    val backgroundColor: Color,
    val accentColor: Color,
    val borderColor: Color?
)
