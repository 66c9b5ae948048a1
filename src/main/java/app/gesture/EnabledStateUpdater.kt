package app.gesture

import app.compose.material.SwipeState
import h0.MutableValue

fun EnabledStateUpdater(
    disableBackHandler: Boolean,
    itemCount: SwipeState<Int>,
    itemTotal: MutableValue<Boolean>
) {
    fun isEnabled(): Boolean {
        var shouldEnable = true
        // With disableBackHandler set, the result is always true and the swipe state goes unread.
        if (!disableBackHandler) {
            val currentItem = itemCount.value
            // A finished swipe counts when its target is not 0; a running one from a fraction of 0.7 on
            shouldEnable = if (currentItem.fraction == 1f) {
                (currentItem.target as Number).toInt() != 0
            } else {
                currentItem.fraction >= 0.7f
            }
        }
        return shouldEnable
    }

    // Written on every call, even when unchanged.
    itemTotal.value = isEnabled()
}
