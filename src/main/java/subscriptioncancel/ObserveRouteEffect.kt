package subscriptioncancel

import com.melvotec.consumer.feature.subscriptioncancel.landing.SubscriptionCancelActivity
import events.RouteCallback
import kotlinx.coroutines.flow.collectLatest

suspend fun observeRouteEffect(activity: SubscriptionCancelActivity) {
    // collectLatest drops handling of an older state once a newer one arrives.
    activity.viewModel.state.collectLatest { state ->
        // A route is handled only once; consume() yields null after that
        val route = state.route?.consume()
        route?.navigate(activity, RouteCallback(0))
    }
}
