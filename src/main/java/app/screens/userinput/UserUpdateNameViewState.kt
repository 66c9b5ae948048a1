/*
 * Holds the name screen's state: initial and edited names, their invalid flags, button and toolbar
 * text, and an optional failure event.
 */
package app.screens.userinput

import app.compose.content.ConsumableEvent

data class UserUpdateNameViewState(
    val initialFirstName: String = "",
    val firstName: String = "",
    val firstNameInvalid: Boolean = false,
    val initialLastName: String = "",
    val lastName: String = "",
    val lastNameInvalid: Boolean = false,
    val ctaEnabled: Boolean = false,
    val ctaLabel: String = "",
    val toolbarTitle: String = "",
    val failureEvent: ConsumableEvent<Boolean>? = null
)
