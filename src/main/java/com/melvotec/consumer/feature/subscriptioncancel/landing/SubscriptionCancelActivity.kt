/*
 * Hosts the subscription-cancel screen in Compose, backed by a Hilt-provided
 * CancelSubscriptionViewModel. Route changes from the view model are observed in a lifecycle-bound
 * coroutine, and a Confirm action is sent as soon as the activity is created.
 */
package com.melvotec.consumer.feature.subscriptioncancel.landing

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import subscriptioncancel.ObserveRouteEffect
import subscriptioncancel.SubscriptionCancelScreenLambda
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.launchWhenStarted as launchInLifecycle
import subscriptioncancel.SubscriptionCancelActivityBase

@AndroidEntryPoint
class SubscriptionCancelActivity : SubscriptionCancelActivityBase() {

    private val viewModel by viewModels<CancelSubscriptionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the screen must apply insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            SubscriptionCancelScreenLambda(viewModel)
        }

        launchInLifecycle {
            ObserveRouteEffect(viewModel)
        }
        // Runs on every onCreate, including recreation after a configuration change, so the view
        // model receives Confirm again each time.
        viewModel.handleAction(LandingAction.Confirm)
    }
}
