/*
 * Holds what a message box shows; the defaults give a hidden box with empty text, no actions and
 * no icon.
 */
package app.subscription.ui

import androidx.annotation.DrawableRes

data class MessageBoxState(
    val visible: Boolean = false,
    val title: String = "",
    val message: String = "",
    val actions: List<Action> = emptyList(),
    @DrawableRes val iconRes: Int? = null,
) {
    /** Action offered by the message box. */
    data class Action(val title: String, val actionTag: String)
}
