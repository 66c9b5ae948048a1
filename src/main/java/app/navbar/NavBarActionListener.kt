/*
 * Forwards prime banner events from the UI to the nav bar activity's view model. Each event
 * becomes one action passed to dispatch. Only TrackingTriggered carries a payload, and its data is
 * passed on unchanged.
 */
package app.navbar

import app.basket.ui.PrimeBannerEvent
import com.melvotec.consumer.feature.navbar.NavBarActivity

internal class NavBarActionListener(private val activity: NavBarActivity) : (PrimeBannerEvent) -> Unit {

    /**
     * This runs once per event. It reads the activity's viewModel on every call rather than
     * keeping it from construction, so whichever view model the activity holds at that moment
     * receives the action.
     */
    override fun invoke(action: PrimeBannerEvent) {
        when (action) {
            is PrimeBannerEvent.TrackingTriggered -> activity.viewModel.dispatch(
                DeliveryFeeProgressTrackingTriggered(action.data)
            )

            PrimeBannerEvent.CheckoutClicked -> activity.viewModel.dispatch(CheckoutClicked)
            PrimeBannerEvent.PrimeBannerClicked -> activity.viewModel.dispatch(PrimeBannerClicked)
            PrimeBannerEvent.DeliveryFeeInfoClicked -> activity.viewModel.dispatch(DeliveryInfoClicked)
            PrimeBannerEvent.PelleRenClick -> activity.viewModel.dispatch(PelleRenClicked)
            PrimeBannerEvent.PelleRenActionClick -> activity.viewModel.dispatch(PelleRenActionClicked)
            PrimeBannerEvent.PelleRenDismiss -> activity.viewModel.dispatch(PelleRenDismissed)
        }
    }
}
