/*
 * Opens a PaywallFragment as the out-of-stock bottom sheet, passing the state's three strings as
 * arguments, then sends the consume event to the view model.
 */
package app.orderagain

import android.os.Bundle
import app.purchase.ui.PaywallFragment
import com.melvotec.consumer.feature.orderagain.OrderAgainFragment

/**
 * Shows the out-of-stock recommendations bottom sheet and tells the view model
 * that the request has been handled.
 */
class ShowOosRecommendationsLambda(
    private val fragment: OrderAgainFragment,
) : (OosBottomSheetState) -> Unit {
    override fun invoke(state: OosBottomSheetState) {
        val paywall = PaywallFragment()
            .apply {
                this.arguments =
                    Bundle()
                        .apply {
                            // Each state field is stored under its own KEY_ string, and the values
                            // are passed through unchanged, including empty strings.
                            this.putString("KEY_SKU", state.sku)
                            this.putString("KEY_PRICE_FOR_TRACKING", state.priceForTracking)
                            this.putString("KEY_SCREEN_NAME", state.screenName)
                        }
            }
        // This fixed tag lets the sheet be found with findFragmentByTag in the child fragment
        // manager.
        paywall.show(
            fragment.childFragmentManager,
            "BottomSheetOosRecommendations",
        )
        // This is sent right after show(), which only schedules the transaction, so the view model
        // may handle it before the sheet appears.
        fragment.viewModel.onEvent(ConsumeOosBottomSheet)
    }
}
