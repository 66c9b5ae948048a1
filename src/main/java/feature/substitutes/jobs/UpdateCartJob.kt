/*
 * Logs an update-cart click for the original product's SKU, applies the cart update for the
 * current substitute page, then clears loading.
 */
package feature.substitutes.jobs

import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel

class UpdateCartJob(
    private val substitutesViewModel: SubstitutesViewModel,
) {
    suspend fun execute() {
        // A null substitute page makes the !! throw NullPointerException before anything is
        // tracked.
        val current = substitutesViewModel.state.value.substitutePage!!
        val sku = current.originalProduct.sku
        substitutesViewModel.trackerHolder.trackerManager.track(
            ClickTrackEvent(
                componentName = "oos_substitutes_screen_dialog",
                componentValue = sku,
                componentContent = "update_cart",
                eventOrigin = Screen.OOSSubstitutes.instance.route,
                screenName = Screen.OOSSubstitutes.instance.route,
            )
        )
        substitutesViewModel.performCartUpdate(current)
        // Clearing comes last, so loading is reset only after performCartUpdate returns.
        substitutesViewModel.clearLoading()
    }
}
