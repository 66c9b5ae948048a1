/*
 * Removes the original out-of-stock product from the cart. It logs a remove-from-cart click, then
 * sends a zero count through the view model's checker. The list-view detail it passes carries the
 * product's context and ad info, with its own SKU as the out-of-stock SKU.
 */
package feature.substitutes.jobs

import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.navigation2.ProductDetail
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel

class RemoveFromCartJob(private val substitutesViewModel: SubstitutesViewModel) {
    suspend fun execute() {
        // Requires a substitute page in state; the !! throws NullPointerException before anything
        // is tracked if there is none.
        val current = substitutesViewModel.state.value.substitutePage!!
        val product = current.originalProduct
        substitutesViewModel.trackerHolder.trackerManager.track(
            ClickTrackEvent(
                componentName = "oos_substitutes_screen_dialog",
                componentValue = product.sku,
                componentContent = "remove_from_cart",
                eventOrigin = Screen.OOSSubstitutes.instance.route,
                screenName = Screen.OOSSubstitutes.instance.route,
            )
        )
        // A count of 0 removes the original product from the cart.
        substitutesViewModel.ageRestrictionChecker.verifyProduct(
            product.sku,
            0,
            ProductDetail.ListView(
                productContext = product.productContext,
                adInfo = product.adInfo,
                oosSku = product.sku
            ),
            null,
        )
        // Loading is cleared only after the removal call returns.
        substitutesViewModel.clearLoading()
    }
}
