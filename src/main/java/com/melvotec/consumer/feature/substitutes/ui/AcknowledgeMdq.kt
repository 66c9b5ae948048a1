package com.melvotec.consumer.feature.substitutes.ui

import com.melvotec.consumer.app.product2.TrackingEvent
import feature.substitutes.jobs.AcceptSubstituteJob
import kotlinx.coroutines.flow.update

private suspend fun SubstitutesViewModel.acknowledgeMdq(action: SubstitutesAction.MdqAcknowledged) {
    // The sku is added to the cart before the accept job is built with the new count.
    cartOperations.addToCart(sku = action.sku)
    AcceptSubstituteJob(
        mutator = this,
        trackingEvent =
            TrackingEvent.CountUpdated(
                id = action.sku,
                count = action.newCount,
                trackingOrigin = action.trackingOrigin,
            ),
    )
    // Clearing the effect keeps the acknowledged prompt from staying pending in state.
    state.update { it.copy(effect = null) }
}
