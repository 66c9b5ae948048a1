/*
 * Defines the closed set of outcomes for the login screen, covering initial data, field
 * validation, login progress, success and failure kinds, so consumers can handle each in an
 * exhaustive when.
 */
package com.melvotec.consumer.feature.login.presentation

import credential.google.RequestWrapper
import credential.google.SocialLoginType
import app.auth.session.User

sealed class LoginResult {
    data class InitialDataLoaded(
        val isSocialLoginEnabled: Boolean,
    ) : LoginResult()

    data class EmailUpdated(
        val email: String,
        val isValid: Boolean,
    ) : LoginResult()

    data class PasswordUpdated(
        val password: String,
        val isValid: Boolean,
    ) : LoginResult()

    data class AllFieldsValidated(
        val isEmailValid: Boolean,
        val isPasswordValid: Boolean,
    ) : LoginResult() {
        /**
         * Set once at construction from both flags, so a valid email with an invalid password
         * gives false.
         */
        val isAllValid = isEmailValid && isPasswordValid
    }

    data object LoginInProgress : LoginResult()

    data class LoginSuccess(
        val user: User,
        val isGoogleSignIn: Boolean,
        val socialLoginUserType: SocialLoginType?,
    ) : LoginResult()

    data object FirebaseSignInErrorReported : LoginResult()

    data object InvalidUser : LoginResult()

    data class GeneralError(
        val reason: String?,
    ) : LoginResult()

    /**
     * Carries the request wrapper needed to start retrieving a Google credential.
     */
    data class GoogleCredentialNeeded(
        val request: RequestWrapper,
    ) : LoginResult()
}
