/*
 * Reacts to a click on a cart alert dialog: the alert is dismissed first, then the tag decides
 * between opening the remote cart and restarting loading.
 */
package com.melvotec.consumer.feature.cart

import com.melvotec.consumer.commonsui.base.Route
import app.cart3.RemoteCart

private suspend fun cartAlertDialogClickHandler(
    viewModel: CartViewModel,
    clickEvent: CartEvent.CartAlertDialogClicked,
) {
    // Dismiss alert
    viewModel.alertState.value = viewModel.alertState.value.copy(alertTag = null)
    val tag = clickEvent.tag
    // Any other payload type gives null, so the voucher branch does nothing.
    val cart = clickEvent.data as? RemoteCart
    if (tag == "TAG_VOUCHER_REAPPLY_FAILURE" && cart != null) {
        viewModel.run {
            analytics.trackCartItems()
            navigateTo(Route.RemoteCartRoute(cart))
        }
    } else if (tag == "TAG_ITEM_UNAVAILABLE") {
        viewModel.startLoading()
    }
}
