/*
 * Sends a click event for the preorder out-of-stock popup on the cart screen, using the given cart
 * tracker's tracker and the caller's content.
 */
package app.cart.di

import app.analytics.Screen
import app.analytics.events.ClickTrackEvent

interface CartTrackingEvents {

  companion object {
    fun trackPreorderPopup(cartTracker: CartTracker, content: String) {
      cartTracker.tracker.track(
        event = ClickTrackEvent(
          componentContent = content,
          componentName = "preorder_oos_popup_dialog",
          screenName = Screen.Cart.instance.route
        )
      )
    }
  }
}
