/*
 * Holds the bundle for one restricted product, exposes its UI selection and result as state flows,
 * and reacts to the sheet's two buttons. Confirm hands the view model itself to
 * AgeVerifiedSaveJob, which does the tracking, saving, cart update and result. Dismiss tracks a
 * declined event and emits an unsuccessful dismiss. The bundle is shared state that the jobs also
 * read, so it has to be set before either button handler runs.
 */
package ageverification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.cart.wiring.CartRepositoryHolder
import app.compose.content.ConsumableEvent
import app.analytics.events.AgeVerifiedTrackEvent
import age.verification.holder.AgeVerificationHolderB
import kotlinx.coroutines.flow.MutableStateFlow
import restriction.RestrictionType
import app.navigation2.TrackerHolder

class AgeVerificationViewModel(
        val purchaseRepository: CartRepositoryHolder,
        val restrictionSaver: AgeVerificationHolderB,
        val analyticsTracker: TrackerHolder
) : ViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and both
     * click handlers read it.
     */
    lateinit var ageVerificationBundle: AgeVerificationBundle

    /**
     * Starts hidden until RestrictionSelectionJob picks the alcohol or tobacco state.
     */
    val selectionState = MutableStateFlow<AgeVerificationUIState>(AgeVerificationUIState.HiddenAgeVerification)
    /**
     * Starts as a cancelled dismiss, wrapped so the screen handles each event once.
     */
    val resultState = MutableStateFlow(ConsumableEvent<DismissEvent>(DismissEvent.DismissCancelled))


    /** The confirmed age is recorded where the age check reads it, so the type asks no more. */
    suspend fun saveVerifiedAge(bundle: AgeVerificationBundle) {
        restrictionSaver.ageVerificationRepository.record(bundle.restriction)
    }

    /** The sheet's confirm button: the age is recorded and the product goes to the cart. */
    fun onConfirmClick() {
        // Runs in viewModelScope, so clearing the view model cancels an unfinished save.
        viewModelScope.launch { AgeVerifiedSaveJob(this@AgeVerificationViewModel)() }
    }

    fun onVerificationDismissed() {
        val verificationBundle = ageVerificationBundle
        when (verificationBundle.restriction.type) {
            RestrictionType.ALCOHOL -> {
                // False marks the check as declined; the confirm path sends true.
                analyticsTracker.tracker.track(AgeVerifiedTrackEvent("alcohol", false))
            }
            RestrictionType.TOBACCO -> {
                analyticsTracker.tracker.track(AgeVerifiedTrackEvent("tobacco", false))
            }
        }

        // False here tells the screen the product was not added.
        resultState.value = ConsumableEvent(DismissEvent.DismissScreen(false))
    }

}
