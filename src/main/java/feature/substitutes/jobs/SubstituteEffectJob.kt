/*
 * Routes a product tracking event to the matching view-model action. A count change starts
 * AcceptSubstituteJob, and a detail request emits navigation to that product's page. A blocked
 * interaction goes to the view model's handler, and a max-count event emits an error.
 */
package feature.substitutes.jobs

import androidx.lifecycle.viewModelScope
import app.product2.TrackingEvent
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesEffect
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesError
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel
import kotlinx.coroutines.launch

class SubstituteEffectJob(
    private val substitutesViewModel: SubstitutesViewModel,
    private val event: TrackingEvent,
) {
    suspend fun execute() {
        when (event) {
            is TrackingEvent.CountUpdated -> substitutesViewModel.viewModelScope.launch {
                AcceptSubstituteJob(
                    substitutesViewModel,
                    event
                ).execute()
            }

            is TrackingEvent.Detail -> substitutesViewModel.effects.emit(
                SubstitutesEffect.NavigateToPDP(
                    Route.Product(
                        event.id,
                        event.trackingOrigin
                    )
                )
            )

            is TrackingEvent.InteractionBlocked -> substitutesViewModel.handleInteractionBlocked(event)
            is TrackingEvent.MaxCountReached -> substitutesViewModel.errors.emit(SubstitutesError.MaxProductCountError(substitutesViewModel.stringResolver.format(event.max)))
        }
    }
}
