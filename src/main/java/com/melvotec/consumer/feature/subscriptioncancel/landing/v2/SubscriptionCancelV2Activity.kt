package com.melvotec.consumer.feature.subscriptioncancel.landing.v2

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.BaseApplication
import app.ui.extensions.launchWhenStarted
import subscription.cancel.CancelResultHandler
import subscription.cancel.RouteCollector
import subscription.cancel.SubscriptionCancelBaseActivity

class SubscriptionCancelV2Activity : SubscriptionCancelBaseActivity() {
    internal val viewModel: SubscriptionCancelViewModel by viewModels()

    // The view models come from the app component, as for Hilt entry points.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)

    /**
     * Registered in a field initializer, so the launcher exists before the activity reaches
     * STARTED, as registerForActivityResult requires.
     */
    internal val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CancelResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            SubscriptionCancelScreen(viewModel)
        }

        launchWhenStarted { RouteCollector(this@SubscriptionCancelV2Activity).collect() }
        // Runs only when no ViewModel was retained from a configuration change, so the screen
        // view is tracked and the content is loaded once per ViewModel.
        if (lastNonConfigurationInstance == null) {
            viewModel.onEvent(SubscriptionCancelEvent.OnScreenOpened)
        }
    }
}
