package app.cart.di

import app.analytics.Screen
import app.analytics.events.ClickTrackEvent

interface CartTrackingEvents {

  companion object {
    /**
     * Records a preorder_oos_popup_dialog click with the cart route as previous screen.
     */
    fun trackPreorderPopup(cartTracker: CartTracker, content: String) {
      cartTracker.tracker.track(
        event = ClickTrackEvent(
          content = content,
          type = "preorder_oos_popup_dialog",
          previousScreen = Screen.Cart.route
        )
      )
    }
  }
}
