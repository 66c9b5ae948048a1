/*
 * Immutable screen state; the defaults mean no input yet: not loading, no email, button disabled,
 * no messages.
 */
package forgotpassword

import app.compose.content.ConsumableEvent

data class ViewState(
    val isLoading: Boolean = false,
    val email: String? = null,
    val isButtonEnabled: Boolean = false,

    val showSuccessMessage: ConsumableEvent<Unit>? = null,
    val showErrorMessage: ConsumableEvent<Unit>? = null,
)
