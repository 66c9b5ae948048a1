/*
 * Toolbar data snapshot; deliveryOptionsButtonState is the ButtonState type that DeliveryButton
 * renders, and the banner may be null.
 */
package app.ui.toolbar

import app.orders.tracking.BannerContent

data class ToolbarHomeState(
  val openCloseInfo: String,
  val address: String,
  val isMenuVisible: Boolean,
  val deliveryOptionsButtonState: ButtonState,
  val orderTrackingBannerState: BannerContent?,
)
