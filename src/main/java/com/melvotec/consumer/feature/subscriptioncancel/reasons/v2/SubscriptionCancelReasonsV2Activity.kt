package com.melvotec.consumer.feature.subscriptioncancel.reasons.v2

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.BaseApplication
import app.ui.extensions.launchWhenStarted
import subscriptioncancel.reasons.retention.CancelReasonsCollector

// The retention offer opens over it as a bottom-sheet fragment, so the screen is a FragmentActivity.
internal class SubscriptionCancelReasonsV2Activity : FragmentActivity() {

    internal val viewModel: CancelReasonsViewModel by viewModels()

    // The view models come from the app component, as for Hilt entry points.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            ReasonsHost(viewModel)
        }

        // Routes and the retention offer the state carries.
        launchWhenStarted(this) {
            CancelReasonsCollector(this).collect()
        }
        // Sent only when no view model was retained from a configuration change, so the screen
        // view is tracked and the reasons are loaded once per view model.
        if (lastNonConfigurationInstance == null) {
            viewModel.onEvent(ReasonsEvent.OnScreenOpened)
        }
    }
}
