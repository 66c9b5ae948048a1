/*
 * Completion callback for a swipe button. It shows a short "Slide completed!" toast, then writes
 * back a copy of the swipe state with indicatorReset set to false.
 */
package app.showcase.callbacks

import androidx.compose.runtime.MutableState
import app.gesture.SwipeButtonState
import com.melvotec.consumer.feature.showcase.ShowcaseActivity

internal class SlideCompletedAction(
    private val activity: ShowcaseActivity,
    private val uiState: MutableState<SwipeButtonState>
) : () -> Unit {
    override fun invoke() {
        // Reset state after completion
        android.widget.Toast.makeText(activity, "Slide completed!", android.widget.Toast.LENGTH_SHORT).show()
        uiState.value = uiState.value.copy(indicatorReset = false)
    }
}
