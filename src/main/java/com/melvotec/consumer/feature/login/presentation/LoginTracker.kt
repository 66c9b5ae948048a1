package com.melvotec.consumer.feature.login.presentation

import app.analytics.Screen
import app.analytics.Tracker
import credential.AccountStatus
import app.analytics.events.AccountLoginErrorViewedTrackEvent
import app.analytics.events.AccountLoginSucceededTrackEvent
import events.AccountSignupSucceededTrackEvent
import events.ErrorViewedTrackEvent
import analytics2.IdentifierSync

internal class LoginTracker(
    private val tracker: Tracker,
    private val authenticator: IdentifierSync,
) {
    /**
     * Only ScreenOpened, GeneralErrorReported and GeneralError are tracked. Every other event
     * falls to else and is ignored.
     */
    suspend fun handleEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.ScreenOpened -> {
                // Identifiers are sent before the success event is tracked, and again on each
                // ScreenOpened.
                authenticator.sendIdentifiers(tracker)
                val user = event.user
                // A Google login with NEW status counts as a signup, and any other status as a
                // login. A non-Google login is always tracked with "user-pass".
                if (event.isGoogleLogin) {
                    if (event.accountStatus == AccountStatus.NEW) {
                        tracker.track(
                            AccountSignupSucceededTrackEvent(
                                method = "google",
                                userId = user.userId,
                            )
                        )
                    } else {
                        tracker.track(
                            AccountLoginSucceededTrackEvent(
                                method = "google",
                                userId = user.userId,
                            )
                        )
                    }
                } else {
                    tracker.track(
                        AccountLoginSucceededTrackEvent(
                            method = "user-pass",
                            userId = user.userId,
                        )
                    )
                }
            }

            // Tracked as a login error on the Login screen. GeneralError below is tracked as a
            // generic error view instead.
            LoginEvent.GeneralErrorReported -> {
                tracker.track(
                    AccountLoginErrorViewedTrackEvent(
                        reason = "password_incorrect",
                        screen = Screen.Login.route,
                    )
                )
            }

            is LoginEvent.GeneralError -> {
                tracker.track(ErrorViewedTrackEvent("network_error"))
            }

            else -> Unit
        }
    }
}
