/*
 * Hosts the update-name Compose screen in an activity whose view models come from the app
 * component's factory. onCreate renders the screen from the view model, starts the collector that
 * reacts while the activity is started, and reports ScreenViewed.
 */
package com.melvotec.consumer.feature.userupdatename

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.ui.Modifier
import app.ui.extensions.launchWhenStarted
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.BaseApplication
import app.screens.userinput.UserUpdateNameCollector

class UserUpdateNameActivity : FragmentActivity() {

    /**
     * Created lazily on first access, through the factory overridden below.
     */
    val viewModel: UpdateNameViewModel by viewModels()

    // The view models come from the app component, as for Hilt entry points.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            UserUpdateNameScreen(viewModel, modifier = Modifier)
        }
        launchWhenStarted(UserUpdateNameCollector(this)::collect)

        // onCreate runs again after recreation, such as a configuration change, so ScreenViewed is
        // sent once per activity instance rather than once per visit.
        viewModel.onEvent(UpdateNameEvent.ScreenViewed)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
