package app.notification

/** What the user did with a notification dialog. */
sealed interface NotificationEvent {
    data object Dismissed : NotificationEvent

    data object ButtonClicked : NotificationEvent
}
