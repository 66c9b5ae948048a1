/*
 * Classifies a fling as a horizontal swipe and calls the matching callback. It returns true only
 * when a swipe was recognised.
 */
package app.banner2

import android.view.GestureDetector
import android.view.MotionEvent
import home.events.ProductGroupActionLambda
import home.events.ProductGroupRightAction
import kotlin.math.abs

class SwipeGestureListener(
    private val onSwipeLeft: ProductGroupActionLambda,
    private val onSwipeRight: ProductGroupRightAction
) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // A null e1 means the gesture's down event was not received; the fling is then left
        // unhandled.
        if (e1 != null) {
            val dispX = e2.x - e1.x
            val dispY = e2.y - e1.y

            // A fling counts only when horizontal travel exceeds vertical travel and both the
            // travel and the x velocity exceed 10. For example, dx -40, dy 12 and vx -900 calls
            // onSwipeLeft. dx 8 is rejected whatever the velocity.
            return if (abs(dispX) > abs(dispY) && abs(dispX) > 10 && abs(velocityX) > 10) {
                // A positive dx means the finger moved right.
                if (dispX > 0) {
                    onSwipeRight.invoke()
                } else {
                    onSwipeLeft.invoke()
                }
                true
            } else {
                false
            }
        }

        return false
    }
}
