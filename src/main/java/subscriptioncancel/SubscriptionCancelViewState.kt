/*
 * Holds what the cancellation screen shows, with every text field already formatted. The defaults
 * give an empty, non-loading state with no pending route or alert.
 */
package subscriptioncancel

import com.melvotec.consumer.commonsui.base.Route
import app.ui2.MdqState
import app.compose.content.ConsumableEvent

data class SubscriptionCancelViewState(
    val loading: Boolean = false,
    val expireDate: String = "",
    val savings: String = "",
    val daysLeft: String = "",
    val isFreeTrial: Boolean = false,
    val route: ConsumableEvent<Route>? = null,
    val alertState: MdqState? = null,
)
