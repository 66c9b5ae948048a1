/*
 * Draws a scrollbar and turns drags on it into fractions of its length for a SelectionHandler. The
 * bar fills the container along the orientation and is pinned to its end or bottom edge. A Canvas
 * paints the rounded track and, when the handler reports a thumb, a rounded thumb scaled from the
 * handler's fractional offset and length. Pointer input divides each drag position and delta by
 * the bar's current pixel length, so the handler works in units of the track, whatever the screen
 * size.
 */
package draggable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import slider.SelectionHandler
import ui.selection.DragConfig

/**
 * The drag scrollbar's bar: the track along the given orientation with the thumb at the handler's
 * offset and length, along the end (or bottom) edge of the space the container gives; drags on it
 * go to the handler as shares of the track.
 */
@Composable
fun DraggableContainer(
    orientation: Orientation,
    handler: SelectionHandler,
    modifier: Modifier = Modifier,
    sliderStyle: DragConfig,
) {
    val vertical = orientation == Orientation.Vertical
    val bar = if (vertical) {
        // The cross size is the thickness plus the padding on both sides, and the same padding
        // insets both ends along the length. For example, 4.dp thick with 2.dp padding gives an
        // 8.dp bar whose track is drawn from 2.dp to 6.dp across.
        Modifier.fillMaxHeight().padding(vertical = sliderStyle.padding).width(sliderStyle.thickness + sliderStyle.padding * 2)
    } else {
        Modifier.fillMaxWidth().padding(horizontal = sliderStyle.padding).height(sliderStyle.thickness + sliderStyle.padding * 2)
    }
    Box(modifier.fillMaxSize(), contentAlignment = if (vertical) Alignment.CenterEnd else Alignment.BottomCenter) {
        Canvas(
            bar.pointerInput(handler) {
                // Read again on each event, so a resized bar divides by its current size. It is
                // clamped to 1 so a zero-sized bar never divides by zero. For example, a 100 px
                // drag on a 400 px track becomes 0.25.
                val length = { (if (vertical) size.height else size.width).toFloat().coerceAtLeast(1f) }
                // Each change is consumed so outer scrollables do not also react to it, and both
                // end and cancel call onDragEnd, so every start is followed by one end.
                detectDragGestures(
                    onDragStart = { start -> handler.onDragStart((if (vertical) start.y else start.x) / length()) },
                    onDragEnd = { handler.onDragEnd() },
                    onDragCancel = { handler.onDragEnd() },
                ) { change, amount ->
                    change.consume()
                    // Deltas, not positions: a drag of -40 px on a 400 px track reports -0.1.
                    handler.onDrag((if (vertical) amount.y else amount.x) / length())
                }
            },
        ) {
            val thickness = sliderStyle.thickness.toPx()
            val inset = sliderStyle.padding.toPx()
            val trackLength = if (vertical) size.height else size.width
            val radius = CornerRadius(thickness / 2, thickness / 2)
            fun at(start: Float) = if (vertical) Offset(inset, start) else Offset(start, inset)
            fun sized(length: Float) = if (vertical) Size(thickness, length) else Size(length, thickness)
            drawRoundRect(sliderStyle.trackColor, at(0f), sized(trackLength), radius)
            // A thumb length of zero or less draws only the track.
            if (handler.thumbLength > 0f) {
                drawRoundRect(
                    sliderStyle.thumbColor,
                    at(handler.thumbOffset * trackLength),
                    sized(handler.thumbLength * trackLength),
                    radius,
                )
            }
        }
    }
}
