/*
 * Closed set of welcome events, so a when over them needs no else branch.
 */
package com.melvotec.consumer.feature.welcome

internal sealed interface WelcomeEvent {
    data object OnResume : WelcomeEvent
    data object OnGetStartedClick : WelcomeEvent
    data object OnLogInClick : WelcomeEvent
    data object OnBrowseAsGuestClick : WelcomeEvent
}
