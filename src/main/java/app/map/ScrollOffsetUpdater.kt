/*
 * Acts as a layout callback that stores the measured width in the offset state on each pass. While
 * the height still equals titlePadding and the alpha state is zero, it raises the height to at
 * least that width and records the gap between them.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max

class ScrollOffsetUpdater(
    val titlePadding: Float,
    val toolbarOffsetHeightPx: MutableState<Float>,
    val toolbarHeight: MutableState<Dp>,
    val titleAlpha: MutableState<Float>,
    val density: Density
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        toolbarOffsetHeightPx.value = coordinates.size.width.toFloat()
        if (toolbarHeight.value == titlePadding.dp && toolbarOffsetHeightPx.value != -1f) {
            if (titleAlpha.value == 0f) {
                // At density 2, a height of 56.dp is 112 px. A width of 200 px gives 100.dp and
                // alpha 0, and a width of 80 px keeps 56.dp and gives alpha 32.
                val height = max(
                    density.run { toolbarHeight.value.toPx() },
                    toolbarOffsetHeightPx.value
                )
                toolbarHeight.value = density.run { height.toDp() }
                titleAlpha.value = abs(toolbarOffsetHeightPx.value - height)
            }
        }
    }
}
