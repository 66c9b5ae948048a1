package app.notification

/**
 * What a notification dialog shows: title, text and one call-to-action button. key names the
 * notification; a dialog that is not cancellable can't be dismissed by back or an outside tap.
 */
data class NotificationState(
    val key: String,
    val title: String,
    val description: String,
    val cta: String,
    val isCancellable: Boolean,
)
