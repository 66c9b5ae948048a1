/*
 * Defines the closed set of actions for the substitutes screen; parameterless ones are objects and
 * the rest carry their payload as data classes.
 */
package com.melvotec.consumer.feature.substitutes.ui

import app.preload.Candidate
import app.navigation2.ProductDetail
import app.product2.TrackingEvent

internal sealed interface SubstitutesAction {
    data object Load : SubstitutesAction

    data object OnExitFlowButtonClicked : SubstitutesAction

    data object OnExitDialogDismissed : SubstitutesAction

    data object OnExitDialogRemoveAndCheckout : SubstitutesAction

    data object OnExitDialogReplaceItems : SubstitutesAction

    data object RemoveFromCart : SubstitutesAction

    data object UpdateCart : SubstitutesAction

    data object NoReplacementAvailable : SubstitutesAction

    data class HandleProductTileAction(val action: TrackingEvent) : SubstitutesAction

    data class ProductImpression(val candidates: List<Candidate>) : SubstitutesAction

    /**
     * acknowledgeMdq adds sku to the cart and puts all three fields into a CountUpdated event.
     */
    data class MdqAcknowledged(val sku: String, val newCount: Long, val trackingOrigin: ProductDetail) : SubstitutesAction
}
