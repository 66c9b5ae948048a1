/*
 * Passes the state's current float value to the callback once, without suspending.
 */
package app.story

import androidx.compose.runtime.MutableFloatState

internal suspend fun scrollFloatSuspend(
    onScrollFloat: (Float) -> Unit,
    scrollState: MutableFloatState,
) {
    onScrollFloat(scrollState.floatValue)
}
