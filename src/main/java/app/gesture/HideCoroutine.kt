package app.gesture

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun hideCoroutine(
    swipeableState: SwipeableState<Int>,
    visibleState: MutableState<Boolean>
) {
    // Hide once the swipe has settled on any state other than 1
    if (!swipeableState.isAnimationRunning && swipeableState.currentValue != 1) {
        // While the swipe is still animating this does nothing, so the call must run again after
        // it settles.
        visibleState.value = false
    }
}
