/*
 * Renders checkout content inside a Box. It reads the current value of every state in the view
 * model's state holder, passes these to CheckoutContent, and routes events back to the view
 * model's onEvent.
 */
package app.delivery4

import app.analytics.checkout.CheckoutViewModel
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LoadingBoxContent(private val screenState: CheckoutViewModel) {

    @Composable
    operator fun BoxScope.invoke() {
        // Each state is read with .value during this composition, so CheckoutContent gets plain
        // snapshots rather than the state objects themselves.
        val stateHolder = screenState.stateHolderRef

        // The dispatcher is a bound reference to onEvent, so every event raised inside the
        // checkout content reaches this same view model. Navigation bar padding keeps the content
        // clear of the system bar.
        CheckoutContent(
            priceBreakdown = stateHolder.priceBreakdownState.value,
            deliveryFees = stateHolder.deliveryFeesState.value,
            orderState = stateHolder.orderState.value,
            cartState = stateHolder.cartState.value,
            deliveryOptions = stateHolder.deliveryOptionsState.value,
            deliveryFeeInfo = stateHolder.deliveryFeeInfoState.value,
            promoCodeState = stateHolder.promoCodeState.value,
            errorTrackingState = stateHolder.errorTrackingState.value,
            deliveryOptionsErrorState = stateHolder.deliveryOptionsErrorState.value,
            planningState = stateHolder.planningState.value,
            norleNorState = stateHolder.norleNorState.value,
            paymentState = stateHolder.paymentState.value,
            primeLogoState = stateHolder.primeLogoState.value,
            priorityState = stateHolder.priorityState.value,
            deliveryOptionErrorState = stateHolder.deliveryOptionErrorState.value,
            dispatcher = screenState::onEvent,
            modifier = Modifier.navigationBarsPadding()
        )
    }
}
