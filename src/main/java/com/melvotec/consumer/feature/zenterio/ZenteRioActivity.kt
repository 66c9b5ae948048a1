/*
 * Hosts the first screen in Compose, with its view model built by the app component's factory. On
 * creation it sets the content, sends the opened action, and runs a collector bound to this
 * activity while the activity is started.
 */
package com.melvotec.consumer.feature.zenterio

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.BaseApplication
import app.subscription.ui2.ZenteRioRoute
import app.zenterio.ViewStateCollector
import app.ui.extensions.launchWhenStarted

@dagger.hilt.android.AndroidEntryPoint
class ZenteRioActivity : app.zenterio.ZenteRioBaseActivity() {

    internal val viewModel by viewModels<ZenteRioViewModel>()

    // The view models come from the app component, as for Hilt entry points.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ZenteRioRoute(viewModel)
        }

        // Runs on every onCreate, so a recreated activity tracks the view again and reloads state
        // on the retained view model.
        viewModel.onAction(ScreenAction.ScreenOpenedAction)

        launchWhenStarted {
            ViewStateCollector(activity = this@ZenteRioActivity).collect()
        }
    }
}
