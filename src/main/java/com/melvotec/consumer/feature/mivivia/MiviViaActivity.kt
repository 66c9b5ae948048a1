/*
 * Hosts the subscription confirmation screen: it builds MiviViaViewModel through the app
 * component's factory, renders MiviViaScreen with it, and on each creation sends StartSavingEvent
 * so the view model tracks the screen view and loads its summary.
 */
package com.melvotec.consumer.feature.mivivia

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.BaseApplication
import app.mivivia.observeNavigationEffects
import app.ui.extensions.launchWhenStarted

class MiviViaActivity : ComponentActivity() {

    internal val viewModel by viewModels<MiviViaViewModel>()

    // The view models come from the app component, as for Hilt entry points.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MiviViaScreen(
                viewModel,
            )
        }
        launchWhenStarted(this) { observeNavigationEffects(this) }
        // Sent on every onCreate, so a recreated activity, which keeps the same view model, tracks
        // the view and reloads the summary again.
        viewModel.onEvent(MiviViaEvent.StartSavingEvent)
        // Back finishes the activity directly, without the subscription refresh and routing that
        // CloseEvent triggers.
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }
}
