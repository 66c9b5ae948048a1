package com.melvotec.consumer.feature.login.presentation

import app.compose.content.ConsumableEvent
import credential.google.RequestWrapper

/**
 * What the log-in screen shows: the typed fields and their checks, whether the form may be sent,
 * the loading state, and one-shot events (a Google credential request, an unknown user, an error
 * with the backend's reason when it gave one).
 */
data class LoginViewState(
    val email: String = "",
    val emailState: ValidationState = ValidationState.Undefined,
    val password: String = "",
    val passwordState: ValidationState = ValidationState.Undefined,
    val isFormValid: Boolean = false,
    val isLoading: Boolean = false,
    val isSocialLoginEnabled: Boolean = false,
    val googleCredentialRequest: ConsumableEvent<RequestWrapper>? = null,
    val invalidUserEvent: ConsumableEvent<Unit>? = null,
    val generalErrorEvent: ConsumableEvent<String?>? = null,
) {
    enum class ValidationState { Undefined, Valid, Invalid }
}
