/*
 * Follows the view model's state while this suspends and navigates from the activity whenever a
 * route event is present.
 */
package kk

import app.compose.content.NavigationOptions
import com.melvotec.consumer.feature.subscriptioncancel.reasons.SubscriptionCancelReasonsActivity
import kotlinx.coroutines.flow.collectLatest

@Suppress("TestFunctionName")
suspend fun SubscriptionCancelReasonsActivity.ReasonsScreenLaunch() {
    // collectLatest cancels work for an older state when a newer one arrives; a null route or
    // consume result skips navigation.
    viewModel.value.state.collectLatest { state ->
        state.route?.consume()?.navigate(this, NavigationOptions(0))
    }
}
