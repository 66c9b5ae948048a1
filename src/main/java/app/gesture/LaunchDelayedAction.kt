/*
 * When indicatorReset is set, launches a coroutine that waits 300 ms, emits 0 to the swipe state,
 * then runs the action.
 */
package app.gesture

import app.compose.material.SwipeState
import Vt.LaunchScope
import Vt.delay
import Vt.launchCoroutine

fun LaunchDelayedAction(
    props: SwipeButtonState,
    scope: LaunchScope,
    state: SwipeState<Int>,
    action: () -> Unit
) {
    if (props.indicatorReset) {
        scope.launchCoroutine {
            delay(300L)
            state.emit(0)
            action()
        }
    }
}
