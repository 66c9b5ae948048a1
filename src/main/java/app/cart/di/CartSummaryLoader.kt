/*
 * Builds the cart screen state from one product update, a delivery fee state and a substitution
 * dialog state. It maps the products through the view model and derives a closure message from the
 * optional hub closure. It hands everything to prepareListingState. After that it moves the
 * loading state from Initial to None, so the first built state ends the initial loading.
 */
package app.cart.di

import app.alerts.ui.ClosureMessageComponentState
import app.alerts.ui.SubstitutionFlowDialogState
import app.cart.model.CartData.ClosureCase
import com.melvotec.consumer.feature.cart.CartViewModel
import com.melvotec.consumer.feature.cart.R
import delivery.tiers.DeliveryFeeState

class CartSummaryLoader(private val viewModel: CartViewModel) {

    suspend operator fun invoke(
        state: CartProductUpdate,
        recommendationsState: DeliveryFeeState,
        cartState: SubstitutionFlowDialogState
    ): CartViewState {
        val mappedProducts = viewModel.mapProducts(state)
        // A null hubClosure gives a hidden message with empty texts and the REGULAR case;
        // otherwise the message is visible.
        val clsoure = state.hubClosure?.run {
            ClosureMessageComponentState(
                isVisible = true,
                title = title?.takeIf { it.isNotEmpty() } ?: viewModel.resourceProvider.run {
                    when (closureCase) {
                        ClosureCase.REGULAR -> getText(R.string.message_general_hub_reopen_title)
                        ClosureCase.TEMPORARY -> getText(R.string.message_hub_temporary_closed_tile)
                    }
                },
                subTitle = subtitle?.takeIf { it.isNotEmpty() } ?: viewModel.resourceProvider.run {
                    when (closureCase) {
                        ClosureCase.REGULAR -> {
                            getText(R.string.cart_message_regular_closed_sub_title)
                        }

                        ClosureCase.TEMPORARY -> {
                            getText(R.string.cart_message_temporarily_closed_sub_title)
                        }
                    }
                },
                closureCase = closureCase
            )
        } ?: ClosureMessageComponentState(
            isVisible = false,
            title = "",
            subTitle = "",
            closureCase = ClosureCase.REGULAR
        )

        // The mapped products go in as recommendationsState and the delivery fee state as
        // recommendationsState2; the snackbar host is passed along too.
        val loadState = viewModel.prepareListingState(
            state = state,
            recommendationsState = mappedProducts,
            clsoure = clsoure,
            recommendationsState2 = recommendationsState,
            cartState = cartState,
            snackProvider = viewModel.snackbarHost
        ).also { initState ->
            if (viewModel.loadingState.value == CartLoadState.Initial) {
                // Only Initial is replaced, so a Loading state set by checkout is not overwritten
                // here.
                viewModel.setLoadingState(loadingState = CartLoadState.None)
            }
        }
        return loadState
    }
}
