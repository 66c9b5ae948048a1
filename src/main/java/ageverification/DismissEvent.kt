/*
 * Tells the fragment to close with a confirmation flag, or stay open.
 */
package ageverification

sealed class DismissEvent {
  data class DismissScreen(val withConfirmation: Boolean) : DismissEvent()
  object DismissCancelled : DismissEvent()
}
