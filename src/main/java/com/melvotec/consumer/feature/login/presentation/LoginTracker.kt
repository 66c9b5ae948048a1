/*
 * Turns login results into analytics events on the given Tracker. A successful login first sends
 * identifiers through identifierSync, then tracks a registration or login event with the provider
 * "google" or "user-pass". An InvalidUser result and a GeneralError each track one error event.
 */
package com.melvotec.consumer.feature.login.presentation

import app.analytics.Screen
import app.analytics.Tracker
import credential.google.SocialLoginType
import app.analytics.events.AccountLoginErrorViewedTrackEvent
import app.analytics.events.AccountLoginSucceededTrackEvent
import app.analytics.events.AccountRegistrationSucceededTrackEvent
import app.analytics.events.ErrorShownTrackEvent
import analytics2.IdentifierSync

internal class LoginTracker(
    val tracker: Tracker,
    private val identifierSync: IdentifierSync,
) {
    /**
     * Only LoginSuccess, InvalidUser and GeneralError are tracked. Every other result
     * falls to else and is ignored.
     */
    suspend fun handleEvent(event: LoginResult) {
        when (event) {
            is LoginResult.LoginSuccess -> {
                // Identifiers are sent before the success event is tracked, and again on each
                // LoginSuccess.
                identifierSync.sendIdentifiers(tracker)
                val user = event.user
                // For Google sign-ins, a NEW social user counts as a registration and any other
                // type as a login. Example: isGoogleSignIn true with type NEW tracks
                // AccountRegistrationSucceededTrackEvent with provider "google" and the user's id.
                if (event.isGoogleSignIn) {
                    if (event.socialLoginUserType == SocialLoginType.NEW) {
                        tracker.track(
                            AccountRegistrationSucceededTrackEvent(
                                accountProvider = "google",
                                userId = user.id.value,
                            )
                        )
                    } else {
                        tracker.track(
                            AccountLoginSucceededTrackEvent(
                                accountProvider = "google",
                                userId = user.id.value,
                            )
                        )
                    }
                } else {
                    // A success that is not from Google is always tracked as a login with provider
                    // "user-pass"; socialLoginUserType is not read on this path.
                    tracker.track(
                        AccountLoginSucceededTrackEvent(
                            accountProvider = "user-pass",
                            userId = user.id.value,
                        )
                    )
                }
            }

            // Matched by equality, not by type, then tracked as a password_incorrect login error.
            LoginResult.InvalidUser -> {
                tracker.track(
                    AccountLoginErrorViewedTrackEvent(
                        error = "password_incorrect",
                    )
                )
            }

            is LoginResult.GeneralError -> {
                // The same component and screen names are tracked for every GeneralError, whatever
                // the error contains.
                tracker.track(ErrorShownTrackEvent(componentName = "network_error", screenName = Screen.Login.instance.route))
            }

            else -> Unit
        }
    }
}
