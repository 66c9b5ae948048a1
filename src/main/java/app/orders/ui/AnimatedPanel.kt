/*
 * Shows the self-cancellation panel inside an animated visibility block. It reads the cancellation
 * items from expandedState and passes them to CancelOrderContent. Reason picks and typed
 * descriptions go to the view model as order events, and dismissal goes to a LoginStateAction
 * built with the view model and selectedState.
 */
package app.orders.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.checkout.flow.OrderTrackingViewModel
import app.deferred.LoginStateAction
import app.agecheck.AppColors
import cancelorder.ui.CancelOrderContent

class AnimatedPanel(
    private val topOffset: Float,
    private val onAction: OrderTrackingViewModel,
    private val expandedState: MutableState<OrderViewState>,
    private val selectedState: MutableState<Boolean>,
) {

    /**
     * Because this is an extension on AnimatedVisibilityScope, it can only be called from inside
     * an AnimatedVisibility content block.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The background comes before the padding, so the primary colour also fills the topOffset
        // gap above the content.
        val modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.primary, RectangleShape)
            .padding(top = topOffset.dp)
        // Reading the state's value during composition means the panel recomposes whenever
        // expandedState is replaced.
        val items = expandedState.value.selfCancellation.items
        CancelOrderContent(
            items = items,
            onSelect = { key, pos -> onAction.handleEvent(OrderEvent.SelfCancellationReasonSelected(key, pos)) },
            onDescInput = { text -> onAction.handleEvent(OrderEvent.RequestCancellation(text)) },
            onDismiss = LoginStateAction(1, onAction, selectedState),
            modifier = modifier
        )
    }
}
