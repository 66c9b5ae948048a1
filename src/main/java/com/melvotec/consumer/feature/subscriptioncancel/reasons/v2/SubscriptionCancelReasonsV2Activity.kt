package com.melvotec.consumer.feature.subscriptioncancel.reasons.v2

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.BaseApplication
import app.ui.extensions.launchWhenStarted

internal class SubscriptionCancelReasonsV2Activity : ComponentActivity() {

    private val viewModel: CancelReasonsViewModel by viewModels()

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

        // Any route the state carries closes the screen, after opening the route's screen if it has one.
        launchWhenStarted(this) {
            viewModel.state.collect { state ->
                state.route?.consume()?.let { route ->
                    route.navigate(this)
                    finish()
                }
            }
        }
        // Sent on every onCreate, including recreation, so the retained view model may receive it
        // more than once.
        viewModel.onEvent(ReasonsEvent.OnScreenOpened)
    }
}
