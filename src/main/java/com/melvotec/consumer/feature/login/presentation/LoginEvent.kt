/*
 * Defines the closed set of actions the login screen can emit, from field edits and button taps to
 * a retrieved Google credential, so a handler can match every case in an exhaustive when.
 */
package com.melvotec.consumer.feature.login.presentation

import credential.google.CredentialWrapper

sealed class LoginEvent {
    data object ScreenOpened : LoginEvent()

    data class EmailFieldChanged(
        val email: String,
    ) : LoginEvent()

    data class PasswordFieldChanged(
        val password: String,
    ) : LoginEvent()

    data object ContinueWithGoogleClicked : LoginEvent()

    /**
     * Holds the credential wrapper obtained from the Google flow, as opposed to
     * ContinueWithGoogleClicked, which carries no data.
     */
    data class GoogleCredentialRetrieved(
        val credentialWrapper: CredentialWrapper,
    ) : LoginEvent()

    data object LoginButtonClicked : LoginEvent()

    data object SignUpButtonClicked : LoginEvent()

    data object ForgotPasswordClicked : LoginEvent()

    data object BackButtonClicked : LoginEvent()

    data object GeneralErrorReported : LoginEvent()
}
