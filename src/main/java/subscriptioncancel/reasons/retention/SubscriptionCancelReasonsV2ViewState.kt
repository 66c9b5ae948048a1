/*
 * Immutable state for the cancellation-reasons screen. The defaults describe a loading screen with
 * empty texts, no reasons and no selection. Navigation and the retention offer are held as
 * ConsumableEvent values, and null means none is pending.
 */
package subscriptioncancel.reasons.retention

import app.compose.content.ConsumableEvent
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

public data class SubscriptionCancelReasonsV2ViewState(
    val isLoading: Boolean = true,
    val title: String = "",
    val subtitle: String = "",
    val keepCtaLabel: String = "",
    val cancelCtaLabel: String = "",
    val inputPlaceholder: String = "",
    val reasons: ImmutableList<ReasonItemState> = persistentListOf(),
    val selectedReasonId: String? = null,
    val otherInput: String? = null,
    val isCancelEnabled: Boolean = false,
    val isCancelling: Boolean = false,
    val route: ConsumableEvent<Route>? = null,
    val showRetentionOffer: ConsumableEvent<RetentionOfferArgs>? = null
) {
    public companion object {
        /**
         * Lists the same values as the constructor defaults, so it equals a state built with no
         * arguments.
         */
        public val DEFAULT: SubscriptionCancelReasonsV2ViewState = SubscriptionCancelReasonsV2ViewState(isLoading = true, title = "", subtitle = "", keepCtaLabel = "", cancelCtaLabel = "", inputPlaceholder = "", reasons = persistentListOf(), selectedReasonId = null, otherInput = null, isCancelEnabled = false, isCancelling = false, route = null, showRetentionOffer = null)
    }
}
