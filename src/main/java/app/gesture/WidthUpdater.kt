/*
 * Copies a laid-out element's width in pixels into a float state whenever invoked with its
 * coordinates.
 */
package app.gesture

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

internal class WidthUpdater(
    private val widthState: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override operator fun invoke(it: LayoutCoordinates) {
        widthState.floatValue = it.size.width.toFloat()
    }
}
