/*
 * Opens the cart when a confirmation banner is active, otherwise navigates to the home route.
 */
package app.checkout.flow

import app.cart.model2.ConfirmationWrapper
import com.melvotec.consumer.commonsui.base.Route

internal fun OrderTrackingViewModel.navigateAfterCheck() {
    if (activeBanner.value as ConfirmationWrapper? != null) {
        navigate(Route.Cart())
    } else {
        navigate(Route.Home)
    }
}
