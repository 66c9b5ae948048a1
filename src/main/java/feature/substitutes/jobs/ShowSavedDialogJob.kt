/*
 * Handles the user confirming the save dialog shown on exit. It logs a yes click, hides the
 * dialog, then starts the cart update.
 */
package feature.substitutes.jobs

import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShowSavedDialogJob(private val substitutesViewModel: SubstitutesViewModel) {
    suspend fun execute() {
        substitutesViewModel.trackerHolder.trackerManager.track(ClickTrackEvent(componentName = "save_oos_substitutes_dialog", componentContent = "yes", eventOrigin = Screen.OOSSubstitutes.instance.route, screenName = Screen.OOSSubstitutes.instance.route))
        substitutesViewModel.state.update { currentState -> currentState.copy(shouldShowExitDialog = false ) }
        // The update runs in its own coroutine in viewModelScope. So execute returns before the
        // update finishes, and cancelling the caller does not stop it.
        substitutesViewModel.viewModelScope.launch {
            UpdateCartJob(substitutesViewModel).execute()
        }
    }
}
