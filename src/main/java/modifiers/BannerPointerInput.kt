package modifiers

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * The basket banner's touch handling: the touches its buttons leave are consumed, so they don't
 * reach the screen under the banner.
 */
val bannerPointerInput = PointerInputEventHandler {
    awaitPointerEventScope {
        while (true) {
            awaitPointerEvent().changes.forEach { it.consume() }
        }
    }
}
