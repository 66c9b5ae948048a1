package app.registration

import app.compose.content.ConsumableEvent
import credential.google.RequestWrapper
import password.PasswordRequirement

/**
 * What the sign-up screen shows: the four fields with their checks and the password's rules,
 * whether all are valid, Google sign-in when it is on, the skip action of the address flow, the
 * loading state and one-shot events (an error, a taken e-mail, a Google credential request).
 */
data class RegistrationViewState(
    val firstName: FieldState.FirstNameField = FieldState.FirstNameField(),
    val lastName: FieldState.LastNameField = FieldState.LastNameField(),
    val email: FieldState.EmailField = FieldState.EmailField(),
    val password: FieldState.PasswordField = FieldState.PasswordField(),
    val isAllValid: Boolean = false,
    val isSocialLoginEnabled: Boolean = false,
    val isAddressFlow: Boolean = false,
    val isLoading: Boolean = false,
    val signInErrorEvent: ConsumableEvent<Unit>? = null,
    val emailAlreadyTakenEvent: ConsumableEvent<Unit>? = null,
    val googleCredentialRequest: ConsumableEvent<RequestWrapper>? = null,
) {
    enum class ValidationState { Undefined, Valid, Invalid }

    sealed class FieldState {
        abstract val value: String
        abstract val validationState: ValidationState

        data class FirstNameField(
            override val value: String = "",
            override val validationState: ValidationState = ValidationState.Undefined,
        ) : FieldState()

        data class LastNameField(
            override val value: String = "",
            override val validationState: ValidationState = ValidationState.Undefined,
        ) : FieldState()

        data class EmailField(
            override val value: String = "",
            override val validationState: ValidationState = ValidationState.Undefined,
        ) : FieldState()

        data class PasswordField(
            override val value: String = "",
            override val validationState: ValidationState = ValidationState.Undefined,
            val passwordRequirements: List<PasswordRequirement> = emptyList(),
        ) : FieldState()
    }
}
