/*
 * Applies one UiEvent to the view model: email edits update state directly, a submit runs the
 * reset request, and back emits a route.
 */
package forgotpassword

import com.melvotec.consumer.commonsui.base.Route
import kotlin.text.Regex

internal suspend fun ForgotPasswordViewModel.onEventCoroutine(event: UiEvent) {
    when(event) {
        is EmailChanged -> {
            val email = event.email.trim()
            mutableState.value = mutableState.value.copy(
                email = email,
                // Button is enabled only for a well-formed email address
                isButtonEnabled = email.isNotBlank() && email.matches(Regex("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25})+"))
            )
        }
        SendInstructionsClicked -> {
            val currentState = mutableState.value
            // requireNotNull throws IllegalArgumentException if no EmailChanged has been handled
            // yet; collect then suspends until the request flow completes.
            val email = requireNotNull(currentState.email) { "Email can't be null at this point" }

            useCase.forgotPassword(email).collect(ResultCollector(this, currentState))
        }
        BackButtonClicked -> {
            eventChannel.send(Route.Back)
        }
    }
}
