/*
 * Scrolls back to position zero only when the error state's scrollToTop value exists and consume()
 * returns true.
 */
package app.delivery4

import androidx.compose.foundation.ScrollState
import app.checkout.delivery.DeliveryOptionErrorState

internal suspend fun AwaitTrueSuspend(errorState: DeliveryOptionErrorState, scrollState: ScrollState) {
    errorState.scrollToTop?.consume()?.takeIf { it }?.let {
        scrollState.scrollTo(0)
    }
}
