/*
 * Builds the delivery fee band summary, logs a section-viewed analytics event only when current
 * tab tracking is available, then emits a DeliveryInfo event carrying that summary.
 */
package app.navbar

import app.analytics.events.SectionViewedTrackEvent
import com.melvotec.consumer.feature.navbar.NavBarViewModel

suspend fun feeInfoModalLambda(viewModel: NavBarViewModel) {
    val deliveryFeesBands = viewModel.deliveryTierInteractor.buildSummary()
    viewModel.currentTabTracking()?.let {
        viewModel.navBarAnalytics.tracker.track(
            SectionViewedTrackEvent(
                componentName = "fee_information_modal",
                componentValue = "dynamic_delivery_fee",
                eventOrigin = it.route
            )
        )
    }
    viewModel.eventChannel.emit(NavBarEventB.DeliveryInfo(deliveryFeesBands))
}
