/*
 * Sealed set of snackbar messages, where each subtype pairs text and an optional action label with
 * a fixed SnackbarConfig.
 */
package app.feedback.snackbar

/**
 * Subtypes do not take style as a parameter, so their data-class equality compares only text and
 * actionLabel.
 */
sealed class FeedbackMessage(
    open val text: String,
    val style: SnackbarConfig,
    open val actionLabel: String?
) {
    data class Confirmation(
        override val text: String,
        override val actionLabel: String?,
    ) : FeedbackMessage(
        text = text,
        style = SnackbarConfig.confirmationConfig,
        actionLabel = actionLabel,
    )

    data class Error(
        override val text: String,
        // Errors never carry an action.
        override val actionLabel: Nothing? = null,
    ) : FeedbackMessage(
        text = text,
        style = SnackbarConfig.errorConfig,
        actionLabel = actionLabel,
    )

    data class Info(
        override val text: String,
        override val actionLabel: String?,
    ) : FeedbackMessage(
        text = text,
        style = SnackbarConfig.infoConfig,
        actionLabel = actionLabel,
    )
}
