/*
 * Touch handler that ignores the event and returns the fixed consumed flag.
 */
package app.agecheck

import android.view.MotionEvent

class TouchConsumer(
    private val consumed: Boolean
) : (MotionEvent) -> Boolean {
    override fun invoke(
        event: MotionEvent
    ): Boolean {
        return consumed
    }
}
