/*
 * Turns registration states into analytics events. handleState matches the state type and calls
 * tracker.track with a screen view, a login or registration success, or one error event per
 * problem. Every error event goes through reportError, which tags it with the route of
 * Screen.Registration2.instance. On success the identifier sync runs before the success event is
 * tracked. States without a branch, such as UserCreationInProgress, produce no tracking.
 */
package app.registration

import analytics2.IdentifierSync
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.AccountLoginSucceededTrackEvent
import app.analytics.events.AccountRegistrationSucceededTrackEvent
import app.analytics.events.ErrorShownTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import credential.google.SocialLoginType

class RegistrationEffectHandler(
    val tracker: Tracker,
    private val registrationUseCase: IdentifierSync
) {
    /**
     * Suspending, so it must run in a coroutine; the else branch absorbs unlisted states such as
     * the single-field validation results.
     */
    suspend fun handleState(state: RegistrationState) {
        when (state) {
            is RegistrationState.ScreenOpened -> {
                val oringin = Screen.Registration2.instance
                // eventOrigin is the route of the screen the user came from, screenName the
                // registration route.
                tracker.track(
                    ScreenViewedTrackEvent(
                        eventOrigin = state.originScreen.route,
                        screenName = oringin.route
                    )
                )
            }

            is RegistrationState.RegistrationSucceeded -> {
                val user = state.user
                // The sync runs first for both Google and non-Google sign-ups.
                registrationUseCase.sendIdentifiers(tracker)
                if (state.isGoogleSignIn) {
                    val method = "google"
                    // Only EXISTING counts as a login; NEW or a null type falls to the
                    // registration event.
                    if (state.socialLoginUserType == SocialLoginType.EXISTING) {
                        tracker.track(
                            AccountLoginSucceededTrackEvent(
                                accountProvider = method,
                                userId = user.id.value
                            )
                        )
                    } else {
                        tracker.track(
                            AccountRegistrationSucceededTrackEvent(
                                accountProvider = method,
                                userId = user.id.value
                            )
                        )
                    }
                } else {
                    // Non-Google sign-ups always report the provider "user-pass".
                    tracker.track(
                        AccountRegistrationSucceededTrackEvent(
                            accountProvider = "user-pass",
                            userId = user.id.value
                        )
                    )
                }
            }

            is RegistrationState.AllFieldsValidated -> {
                // Checks are independent, so several errors can fire: an invalid first name and
                // email give firstname_invalid then email_invalid.
                if (!state.isFirstNameValid) {
                    reportError("firstname_invalid")
                }
                if (!state.isLastNameValid) {
                    reportError("lastname_invalid")
                }
                if (!state.isPasswordValid) {
                    reportError("password_invalid")
                }
                if (!state.isEmailValid) {
                    reportError("email_invalid")
                }
            }

            RegistrationState.EmailAlreadyTaken -> {
                reportError(componentName = "email_already_exists")
            }

            is RegistrationState.GeneralErrorReported -> {
                // The state's reason is not sent; this state is tracked as network_error.
                reportError(componentName = "network_error")
            }

            RegistrationState.FirebaseSignInErrorReported -> {
                reportError(componentName = "signing_firebase_error")
            }

            else -> {

            }
        }
    }

    /**
     * The screen name is fixed, so every error is tagged with the registration route.
     */
    private fun reportError(componentName: String) {
        val computedPageId = Screen.Registration2.instance.route
        tracker.track(
            ErrorShownTrackEvent(
                componentName = componentName,
                screenName = computedPageId
            )
        )
    }
}
