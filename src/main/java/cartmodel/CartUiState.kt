package cartmodel

import app.alerts.ui.ClosureMessageComponentState
import app.alerts.ui.SubstitutionFlowDialogState
import app.cart.summary.CartSummaryState
import app.snackbar.SnackbarHost
import com.melvotec.consumer.feature.cart.CartState
import delivery.tiers.DeliveryFeeState

/**
 * Everything the cart screen shows: its products, the remote cart's totals, the delivery fee's
 * tier progress, the hub closure message and the substitution dialog.
 */
data class CartUiState(
    val products: CartState,
    val summary: CartSummaryState,
    val deliveryFeeState: DeliveryFeeState,
    val closureMessage: ClosureMessageComponentState,
    val substitutionFlowDialogState: SubstitutionFlowDialogState,
    val snackbarHost: SnackbarHost,
)
