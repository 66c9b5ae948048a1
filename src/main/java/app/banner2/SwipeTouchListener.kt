/*
 * Feeds a RecyclerView's touch stream into a GestureDetector backed by SwipeGestureListener,
 * without taking any events away from the list.
 */
package app.banner2

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import home.events.ProductGroupActionLambda
import home.events.ProductGroupRightAction

class SwipeTouchListener(
    view: androidx.recyclerview.widget.RecyclerView,
    onSwipeLeft: ProductGroupActionLambda,
    onSwipeRight: ProductGroupRightAction
) : RecyclerView.OnItemTouchListener {

    private val detector = GestureDetector(
        view.context,
        SwipeGestureListener(
            onSwipeLeft = onSwipeLeft,
            onSwipeRight = onSwipeRight
        )
    )

    override fun onInterceptTouchEvent(view: androidx.recyclerview.widget.RecyclerView, e: MotionEvent): Boolean {
        // Every event seen here goes to the detector, but false is returned so the RecyclerView
        // and its children still handle scrolling and clicks. Because nothing is ever intercepted,
        // onTouchEvent below is not reached.
        detector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(view: androidx.recyclerview.widget.RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
