/*
 * Handles pointer input by passing boolean press changes on to onPressedChanged.
 */
package app.gesture

import A.detectPressGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import P0.PointerScope

class PressStateHandler(private val onPressedChanged: (Boolean) -> Unit) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        // The first callback reports true and the second reports false, with null as the leading
        // argument.
        detectPressGestures(
            null,
            { onPressedChanged(true) },
            { onPressedChanged(false) }
        )
    }
}
