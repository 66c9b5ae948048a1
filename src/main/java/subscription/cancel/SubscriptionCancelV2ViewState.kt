package subscription.cancel

import app.compose.content.ConsumableEvent
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

// ---------------------------------------------------------------------------
// View state
// ---------------------------------------------------------------------------

/**
 * Represents the state of the subscription cancel (retention) screen.
 *
 * A plain data class with safe defaults.
 */
data class SubscriptionCancelV2ViewState(
    /** True while the screen data is loading. */
    val isLoading: Boolean = true,
    /** Screen title. */
    val title: String = "",
    /** Subtitle / headline line of the retention screen. */
    val subtitle: String = "",
    /** Label for the main CTA button that keeps the subscription active. */
    val keepCtaLabel: String = "",
    /** Label for the secondary CTA button that confirms the cancellation. */
    val continueCtaLabel: String = "",
    /** Immutable list of benefit items the user would lose when cancelling. */
    val benefits: ImmutableList<BenefitItemState> = persistentListOf(),
    /**
     * Navigation event emitted to the screen to perform a routing side-effect.
     * Null when no navigation is pending. Consumed via [ConsumableEvent].
     */
    val route: ConsumableEvent<Route>? = null,
) {
    /**
     * Defaults start in loading with empty text and no benefits, so the screen shows a loading
     * state until content arrives. The null route means no navigation fires on the first render.
     */
    companion object {
        /** Default state. */
        val Default = SubscriptionCancelV2ViewState()
    }
}
