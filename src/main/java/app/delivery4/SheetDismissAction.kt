/*
 * On dismiss, sets indicatorReset to false on the swipe button state, calls x(false) on the sheet
 * state, then runs onDismiss.
 */
package app.delivery4

import A0.r_2
import androidx.compose.runtime.MutableState
import app.gesture.SwipeButtonState

class SheetDismissAction(
    val sheetState: r_2,
    val onDismiss: () -> Unit,
    val visibleState: MutableState<SwipeButtonState>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = visibleState.value.copy(indicatorReset = false)
        sheetState.x(false)
        onDismiss.invoke()
    }
}
