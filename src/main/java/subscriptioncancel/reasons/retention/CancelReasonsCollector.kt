package subscriptioncancel.reasons.retention

import android.os.Bundle
import com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.SubscriptionCancelReasonsV2Activity
import kotlinx.coroutines.flow.collectLatest
import app.retention.RetentionOfferDialogFragment

internal class CancelReasonsCollector(
    private val activity: SubscriptionCancelReasonsV2Activity,
) {
    suspend fun collect() {
        // collectLatest drops work for an older state once a newer one arrives. A null route,
        // offer or consume() result skips that step. A route closes the screen, after opening the
        // route's screen if it has one.
        activity.viewModel.state.collectLatest { state ->
            state.route
                ?.consume()
                ?.let { route ->
                    route.navigate(activity)
                    activity.finish()
                }
            state.showRetentionOffer?.consume()?.let { args ->
                val fragmentManager = activity.supportFragmentManager
                val onRouteSelected = OpenRouteAction(activity)
                val onClose = CloseAction()
                val fragment = RetentionOfferDialogFragment()
                fragment.arguments =
                    Bundle().apply {
                        // putString accepts null, so missing reason values are stored as null.
                        putString("arg_reason_id", args.reasonId)
                        putString("arg_reason_details", args.reasonDetails)
                    }
                fragment.onRouteSelected = onRouteSelected
                fragment.onClose = onClose
                fragment.show(fragmentManager, "RetentionOfferBottomSheet")
            }
        }
    }
}
