/*
 * Jumps the scroll position to offset zero without animation, only when scrollToTop is non-null
 * and its consume() call returns true.
 */
package app.delivery4

import androidx.compose.foundation.ScrollState
import app.checkout.delivery.DeliveryOptionErrorState

private suspend fun ConditionalResumeLambda(
    visibilityConfig: DeliveryOptionErrorState,
    scheduler: ScrollState
) {
    if (visibilityConfig.scrollToTop?.consume() == true) {
        scheduler.scrollTo(0)
    }
}
