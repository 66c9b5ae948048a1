package com.melvotec.consumer.feature.subscriptioncancel.landing.v2

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import app.order.OrderResultContract
import app.ui.extensions.launchWhenStarted
import subscription.cancel.CancelResultHandler
import subscription.cancel.RouteCollector
import subscription.cancel.SubscriptionCancelBaseActivity

class SubscriptionCancelV2Activity : SubscriptionCancelBaseActivity() {
    private val viewModel: SubscriptionCancelViewModel by viewModels()

    /**
     * Registered in a field initializer, so the launcher exists before the activity reaches
     * STARTED, as registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(OrderResultContract(), CancelResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            SubscriptionCancelScreen(viewModel)
        }

        launchWhenStarted(RouteCollector(this, null))
        // Runs on every onCreate, including after a configuration change, so the screen view is
        // tracked again and the content is reloaded even though the ViewModel keeps its state.
        viewModel.onEvent(SubscriptionCancelEvent.OnScreenOpened)
    }
}
