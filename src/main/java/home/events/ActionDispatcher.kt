/*
 * Routes a callback argument by branch: branch 0 wraps a TrackingEvent in ProductTileSelectedEvent
 * for the listener stored as the target's value, and any other branch sends the Int to the
 * category view model as a swipe index.
 */
package home.events

import h0.D0_2
import h0.d2_2
import app.product2.TrackingEvent
import ui2.CategoryDetailsEvent
import ui2.CategoryDetailsViewModel

/**
 * Callback to dispatch an action.
 */
class ActionDispatcher(val target: Any, val branch: Int) : (Any) -> Unit {
    /**
     * Dispatch the action.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        when (branch) {
            0 -> {
                // A target or argument of the wrong type throws ClassCastException.
                val scope: d2_2<*> = target as D0_2<*>
                val action: TrackingEvent = p1 as TrackingEvent
                (scope.value as (Any) -> Unit)(ProductTileSelectedEvent(action))
            }

            else -> {
                val viewModel: CategoryDetailsViewModel = target as CategoryDetailsViewModel
                val toggle: Int = p1 as Int
                viewModel.onEvent(CategoryDetailsEvent.SwipeIndexAction(toggle))
            }
        }
    }
}
