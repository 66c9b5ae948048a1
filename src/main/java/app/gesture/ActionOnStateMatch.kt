/*
 * Runs the action only when the swipe state's current value is 1.
 */
package app.gesture

import app.compose.material.SwipeState

fun ActionOnStateMatch(state: SwipeState<Int>, action: () -> Unit) {
    if ((state.state.value as Number).toInt() == 1) {
        action()
    }
}
