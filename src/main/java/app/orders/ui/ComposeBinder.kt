/*
 * Fills both Compose slots of a ScrollLayoutBinding from one fixed uiState, then passes the
 * binding on to onComplete. Both slots send their events through the same onAction.
 */
package app.orders.ui

import androidx.compose.ui.platform.ComposeView
import app.ui.scroll.ScrollLayoutBinding
import subscriptioncancel.SubscriptionCancelSwitchLambda

class ComposeBinder(
    private val onComplete: (ScrollLayoutBinding) -> Unit,
    private val uiState: OrderViewState,
    private val onAction: (OrderEvent) -> Unit,
) : (ScrollLayoutBinding) -> Unit {
    override fun invoke(binding: ScrollLayoutBinding) {
        binding.composeBottom.setContent {
            BannerSelectedEvent(uiState, onAction)
        }

        binding.composeTop.setContent {
            SubscriptionCancelSwitchLambda(uiState, onAction)
        }

        // onComplete is called only after both views have their content set.
        onComplete(binding)
    }
}
