/*
 * Carries out a confirmed check in a fixed order: it tracks a verified event, records the
 * restriction, puts the product's count into the cart, and then emits DismissScreen(true). Each
 * step waits for the one before it. If saving or the cart update throws, no dismiss event is
 * emitted.
 */
package ageverification

import app.compose.content.ConsumableEvent
import app.analytics.events.AgeVerifiedTrackEvent
import restriction.RestrictionType

internal class AgeVerifiedSaveJob(private val viewModel: AgeVerificationViewModel) {

    suspend operator fun invoke() {
        // Read when the job runs rather than when it is created, so it sees the bundle current at
        // launch.
        val verificationBundle = viewModel.ageVerificationBundle
        when (verificationBundle.restriction.type) {
            RestrictionType.ALCOHOL -> {
                viewModel
                        .analyticsTracker
                        .tracker
                        .track(AgeVerifiedTrackEvent("alcohol", true))
            }
            RestrictionType.TOBACCO -> {
                viewModel
                        .analyticsTracker
                        .tracker
                        .track(AgeVerifiedTrackEvent("tobacco", true))
            }
        }

        // Suspends until the restriction is recorded, before the cart is touched.
        viewModel.saveVerifiedAge(viewModel.ageVerificationBundle)

        // Read again after the suspension, so the cart update uses whatever bundle is assigned by
        // then.
        val updatedVerificationBundle = viewModel.ageVerificationBundle
        viewModel
                .purchaseRepository
                .updateProductQuantity(
                updatedVerificationBundle.productId,
                updatedVerificationBundle.count,
                updatedVerificationBundle.trackingOrigin
        )

        // Set last, so the screen closes only after both the save and the cart update have
        // finished.
        viewModel
                .resultState
                .value = ConsumableEvent(DismissEvent.DismissScreen(true))
    }

}
