package app.compose.foundation

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler

// Consumes every pointer change in the initial pass so nothing underneath receives it.
val AwaitPointerHandler = PointerInputEventHandler {

    awaitPointerEventScope {

        // Runs until the pointer input coroutine is cancelled. The Initial pass reaches this
        // handler before its children.
        while (true) {

            for (change in awaitPointerEvent(PointerEventPass.Initial).changes) {

                change.consume()
            }
        }
    }
}
