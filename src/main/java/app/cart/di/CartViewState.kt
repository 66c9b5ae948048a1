/*
 * Groups the separate states needed to render the cart into one data class: products, delivery fee
 * progress, recommendations, the closure message and substitution dialog, the snackbar host and
 * the list state.
 */
package app.cart.di

import app.alerts.ui.ClosureMessageComponentState
import app.alerts.ui.SubstitutionFlowDialogState
import app.layout.ListingState
import app.snackbar.SnackbarHost
import com.melvotec.consumer.feature.cart.CartState
import delivery.tiers.DeliveryFeeState

data class CartViewState(
    val recommendationsComponentState: RecommendationsComponentState,
    val products: CartState,
    val deliveryFeeProgressViewData: DeliveryFeeState,
    val closureMessageComponentState: ClosureMessageComponentState,
    val substitutionFlowDialogState: SubstitutionFlowDialogState,
    val snackbarHost: SnackbarHost,
    val listingState: ListingState
)
