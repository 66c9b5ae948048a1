/*
 * Pairs each source constant with a fixed string, which can differ from its name, such as
 * cancelled_order_popup.
 */
package app.navigation2

internal enum class ActionSource(val value: String) {
  STANDARD_BUTTON("standard_button"),
  MENU("menu"),
  CANCELLATION_DIALOG("cancelled_order_popup"),
  CANCELLATION_REQUEST_REJECTED("order_cancellation_request_rejected"),
  USER_PROFILE("user_profile")
}
