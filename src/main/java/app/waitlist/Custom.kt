/*
 * Describes a dialog's text, its optional icon and secondary text, and whether it can be
 * cancelled.
 */
package app.waitlist

data class DialogState(
    val title: String,
    val subtitle: String,
    val actionText: String,
    val iconRes: Int? = null,
    val secondaryText: String? = null,
    val cancellable: Boolean,
)
