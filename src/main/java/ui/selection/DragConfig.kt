package ui.selection

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Look and rules of the list's drag scrollbar (SelectionContainer/SelectionSlider): bar thickness,
 * its inset from the edge, thumb and track colours; minValue/maxValue bound the thumb's length as a
 * share of the track; isEnabled lets the thumb be dragged, enabled shows the bar at all; with
 * selectionMode a press on the track moves the thumb there.
 */
data class DragConfig(
    val thickness: Dp = 6.dp,
    val padding: Dp = 8.dp,
    val thumbColor: Color = Color(0xFF9E9E9E),
    val trackColor: Color = Color.Transparent,
    val minValue: Float = 0.1f,
    val maxValue: Float = 1f,
    val isEnabled: Boolean = true,
    val enabled: Boolean = true,
    val selectionMode: Boolean = true,
) {
    companion object {
        val Default = DragConfig()
    }
}
