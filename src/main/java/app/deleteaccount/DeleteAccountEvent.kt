/*
 * A closed set of singleton user actions that the delete-account screen passes to the view model's
 * onEvent.
 */
package app.deleteaccount

sealed interface DeleteAccountEvent {
    object DismissEvent : DeleteAccountEvent
    object ConfirmEvent : DeleteAccountEvent
    object CancelEvent : DeleteAccountEvent
    object BackEvent : DeleteAccountEvent
    object RetryEvent : DeleteAccountEvent
}
