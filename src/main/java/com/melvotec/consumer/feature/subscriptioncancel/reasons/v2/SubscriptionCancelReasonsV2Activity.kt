package com.melvotec.consumer.feature.subscriptioncancel.reasons.v2

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.launchWhenStarted

@AndroidEntryPoint
internal class SubscriptionCancelReasonsV2Activity : ComponentActivity() {

    private val viewModel: CancelReasonsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            ReasonsHost(viewModel)
        }

        // Any emission on navigation closes the screen; the emitted value is ignored.
        launchWhenStarted(this) {
            viewModel.navigation.collect { finish() }
        }
        // Sent on every onCreate, including recreation, so the retained view model may receive it
        // more than once.
        viewModel.onEvent(ReasonsEvent.OnScreenOpened)
    }
}
