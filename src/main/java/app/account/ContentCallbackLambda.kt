package app.account

import app.account.state.SubscriptionCardWithStatus
import app.account.state.SubscriptionStatus
import kotlinx.coroutines.CoroutineScope

// Effect body that hands the card's status to the callback; the status must be present.
class ContentCallbackLambda(
    private val callback: (SubscriptionStatus) -> Unit,
    private val state: SubscriptionCardWithStatus
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(s: CoroutineScope) {
        // requireNotNull throws IllegalArgumentException on a missing status, so the effect fails
        // instead of passing null.
        callback(requireNotNull(state.subscriptionStatus))
    }
}
