/*
 * Lists the four actions that CancelSubscriptionViewModel.handleAction accepts from the landing
 * screen.
 */
package com.melvotec.consumer.feature.subscriptioncancel.landing

internal sealed interface LandingAction {
    data object Confirm : LandingAction
    data object ClearError : LandingAction
    data object NavigateHome : LandingAction
    data object Cancel : LandingAction
}
