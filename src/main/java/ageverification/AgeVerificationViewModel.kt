package ageverification

import androidx.lifecycle.ViewModel
import app.product.api.Outcome
import app.cart.wiring.CartRepositoryHolder
import app.compose.content.ConsumableEvent
import app.crash.logException
import app.analytics.events.AgeVerifiedTrackEvent
import age.verification.holder.AgeVerificationHolderB
import kotlinx.coroutines.flow.MutableStateFlow
import restriction.RestrictionType
import tracking3.TrackerHolder

class AgeVerificationViewModel(
        val purchaseRepository: CartRepositoryHolder,
        val restrictionSaver: AgeVerificationHolderB,
        val analyticsTracker: TrackerHolder
) : ViewModel() {

    /**
     * Must be set before onVerificationDismissed or AgeVerifiedSaveJob runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var ageVerificationBundle: AgeVerificationBundle

    val selectionState = MutableStateFlow<AgeVerificationUIState>(AgeVerificationUIState.HiddenAgeVerification)
    /**
     * Starts as DismissCancelled, so collectors see a cancelled dismissal until a DismissScreen
     * event replaces it.
     */
    val resultState = MutableStateFlow(ConsumableEvent<DismissEvent>(DismissEvent.DismissCancelled))


    suspend fun saveVerifiedAge(bundle: AgeVerificationBundle) {
        val outcome = restrictionSaver.repository.save(bundle.restriction)
        // A failed save is only logged, never thrown, so callers carry on either way.
        if (outcome is Outcome.Failure) {
            logException(IllegalStateException("Verified age couldn't be saved"))
        }
    }

    fun onVerificationDismissed() {
        val verificationBundle = ageVerificationBundle
        when (verificationBundle.restriction.type) {
            RestrictionType.ALCOHOL -> {
                analyticsTracker.tracker.track(AgeVerifiedTrackEvent("alcohol", false))
            }
            RestrictionType.TOBACCO -> {
                analyticsTracker.tracker.track(AgeVerifiedTrackEvent("tobacco", false))
            }
        }

        // false marks a dismissal without verification; AgeVerifiedSaveJob sends true.
        resultState.value = ConsumableEvent(DismissEvent.DismissScreen(false))
    }

}
