/*
 * Handles an acknowledged MDQ prompt: adds the SKU to the cart, runs an accept job, then clears
 * the prompt.
 */
package com.melvotec.consumer.feature.substitutes.ui

import app.product2.TrackingEvent
import feature.substitutes.jobs.AcceptSubstituteJob
import kotlinx.coroutines.flow.update

internal suspend fun SubstitutesViewModel.acknowledgeMdq(action: SubstitutesAction.MdqAcknowledged) {
    cartOperations.addToCart(sku = action.sku)
    // The job gets the view model and a CountUpdated event carrying the action's new count.
    AcceptSubstituteJob(
        this,
        TrackingEvent.CountUpdated(
            id = action.sku,
            count = action.newCount,
            trackingOrigin = action.trackingOrigin,
        ),
    ).execute()
    // Clearing the prompt keeps the acknowledged one from staying pending in state.
    state.update { it.copy(mdqReachedState = null) }
}
