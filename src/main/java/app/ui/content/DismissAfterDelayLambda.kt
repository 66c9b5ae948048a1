/*
 * Waits 300 ms, then dismisses the handle; a null handle returns at once.
 */
package app.ui.content

import app.ui.overlay.DismissHandle
import kotlinx.coroutines.delay

suspend fun dismissAfterDelay(reference: DismissHandle?) {
    reference?.run {
        delay(300L)
        dismiss()
    }
}
