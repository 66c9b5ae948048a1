/*
 * Hosts the cancellation reasons screen, drawing ReasonsScreen from a Hilt view model and, while
 * started, passing route changes in its state to navigate.
 */
package com.melvotec.consumer.feature.subscriptioncancel.reasons

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.launchWhenStarted
import ui2.BaseActivity

@AndroidEntryPoint
class SubscriptionCancelReasonsActivity : BaseActivity() {

    private val viewModel by viewModels<SubscriptionCancelReasonsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ReasonsScreen(viewModel = viewModel)
        }
        launchWhenStarted {
            viewModel.state.routeChanges(::navigate)
        }
        // An enabled callback takes over back presses, so navigateBack runs in place of the
        // default handling.
        onBackPressedDispatcher.addCallback { navigateBack() }
    }
}
