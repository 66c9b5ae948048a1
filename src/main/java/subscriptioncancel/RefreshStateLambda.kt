/*
 * Records a screen view for the cancellation screen first, then replaces the view model's state
 * with one freshly loaded through navArgs.
 */
package subscriptioncancel

import app.analytics.Screen
import com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionViewModel
import kotlinx.coroutines.flow.update
import app.analytics.events.ScreenViewedTrackEvent

suspend fun refreshState(viewModel: CancelSubscriptionViewModel) {
    viewModel.dependencies.trackerManager.track(ScreenViewedTrackEvent(Screen.SubscriptionCancel.instance))
    viewModel.state.update { viewModel.navArgs.loadViewState() }
}
