/*
 * Holds everything the retention offer screen renders, replaced as a whole through copy on each
 * update; route and dismiss are one-shot events, and the three flags mark work in progress.
 */
package app.retention

import com.melvotec.consumer.commonsui.base.Route
import app.compose.content.ConsumableEvent

data class RetentionOfferViewState(
    val isLoading: Boolean,
    val content: RetentionOfferScreenContent?,

    val isAccepting: Boolean,
    val isCancelling: Boolean,

    val route: ConsumableEvent<Route>?,
    val dismiss: ConsumableEvent<Unit>?
) {
    companion object {
        val INITIAL = RetentionOfferViewState(
            isLoading = true,
            content = null,
            isAccepting = false,
            isCancelling = false,
            route = null,
            dismiss = null
        )
    }
}
