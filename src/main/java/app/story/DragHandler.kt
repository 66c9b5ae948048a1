/*
 * Pointer drag callback that consumes each change and adds its vertical movement to a shared
 * offset, accepting the new value only while it stays above zero.
 */
package app.story

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragHandler(
    private val scrollState: MutableFloatState,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        val newOffset = scrollState.floatValue + dragAmount.y
        // For example, an offset of 30 and a drag of -40 gives -10, so the offset stays at 30 and
        // is not clamped to 0.
        if (newOffset > 0) {
            scrollState.floatValue = newOffset
        }
    }
}
