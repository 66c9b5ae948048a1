/*
 * Sealed set of registration screen states: per-field validation results carrying the entered
 * value, progress, Google credential requests, success with the signed-in user, and error
 * outcomes.
 */
package app.registration

import app.analytics.Screen
import app.auth.session.User
import credential.google.RequestWrapper
import credential.google.SocialLoginType
import password.PasswordRequirement

sealed class RegistrationState {
    data class ScreenOpened(
        val originScreen: Screen,
        val isSocialLoginEnabled: Boolean,
    ) : RegistrationState()

    data class FirstNameValidated(
        val value: String,
        val isValid: Boolean,
    ) : RegistrationState()

    data class LastNameValidated(
        val value: String,
        val isValid: Boolean,
    ) : RegistrationState()

    data class PasswordValidated(
        val value: String,
        val isValid: Boolean,
        val passwordRequirements: List<PasswordRequirement>,
    ) : RegistrationState()

    data class EmailValidated(
        val value: String,
        val isValid: Boolean,
    ) : RegistrationState()

    data object UserCreationInProgress : RegistrationState()

    /**
     * Holds the request that CredentialResponseHandler hands to the view model.
     */
    data class GoogleCredentialNeeded(val request: RequestWrapper) : RegistrationState()

    data object FirebaseSignInErrorReported : RegistrationState()

    data class AllFieldsValidated(
        val isFirstNameValid: Boolean,
        val isLastNameValid: Boolean,
        val isPasswordValid: Boolean,
        val isEmailValid: Boolean,
    ) : RegistrationState() {
        /**
         * Declared in the body, so it is left out of equals, hashCode, copy and toString; for
         * example, only the password being invalid still gives false.
         */
        val isAllValid =
            isFirstNameValid && isLastNameValid && isPasswordValid && isEmailValid
    }

    /**
     * socialLoginUserType may be null; RegistrationEffectHandler treats null like any non-EXISTING
     * type.
     */
    data class RegistrationSucceeded(
        val user: User,
        val isGoogleSignIn: Boolean,
        val socialLoginUserType: SocialLoginType?
    ) : RegistrationState()

    data object EmailAlreadyTaken : RegistrationState()

    data class GeneralErrorReported(val reason: String?) : RegistrationState()
}
