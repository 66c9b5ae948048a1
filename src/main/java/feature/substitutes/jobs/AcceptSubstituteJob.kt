/*
 * Forwards a substitute's count change to the view model's checker. It then hands the returned
 * status, the event's tracking origin and no detail to the view model's cart-status handling.
 */
package feature.substitutes.jobs

import app.product2.TrackingEvent
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel

class AcceptSubstituteJob(
    private val substitutesViewModel: SubstitutesViewModel,
    private val event: TrackingEvent.CountUpdated,
) {
    suspend fun execute() {
        val status = substitutesViewModel.ageRestrictionChecker.verifyProduct(
            event.id,
            event.count,
            event.trackingOrigin,
            event.mdq,
        )

        substitutesViewModel.handleCartStatus(
            status = status,
            trackingOrigin = event.trackingOrigin,
            detail = null,
        )
    }
}
