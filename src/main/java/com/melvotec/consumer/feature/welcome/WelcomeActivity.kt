/*
 * Hosts the welcome screen. The view model comes lazily from viewModels(), which uses the
 * overridden defaultViewModelProviderFactory, so the app component's factory builds it. onCreate
 * turns on edge-to-edge drawing, sets WelcomeRoute as the Compose content with that view model,
 * and then collects a RouteCollector inside launchWhenStarted.
 */
package com.melvotec.consumer.feature.welcome

import app.analytics.Screen
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.di2.BaseApplication
import com.melvotec.consumer.commonsui.base.Route
import app.ui.extensions.launchWhenStarted
import kotlinx.coroutines.launch
import ui2.BaseActivity
import welcome.RouteCollector
import welcome.WelcomeViewModel

class WelcomeActivity : BaseActivity() {

    /**
     * Created on first access, not at construction. No factory is passed, so viewModels() asks
     * defaultViewModelProviderFactory, and the instance is kept across configuration changes.
     */
    internal val viewModel: WelcomeViewModel by viewModels()

    // The view models come from the app component, as for Hilt entry points.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before setContent, so the window draws behind the system bars from the first frame
        // of content.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        setContent {
            WelcomeRoute(
                viewModel = viewModel
            )
        }

        // RouteCollector is built from the lambda's receiver and collected only after the content
        // has been set.
        launchWhenStarted(this) {
            RouteCollector(this).collect()
        }
    }

    override fun onResume() {
        super.onResume()
        val event: WelcomeEvent = WelcomeEvent.OnResume
        viewModel.viewModelScope.launch {
            when (event) {
                WelcomeEvent.OnResume -> Unit
                WelcomeEvent.OnBrowseAsGuestClick -> viewModel.guestLogin()
                WelcomeEvent.OnGetStartedClick -> {
                    viewModel.trackEvent("get_started")
                    viewModel.navigate(Route.GetStarted)
                }
                WelcomeEvent.OnLogInClick -> {
                    viewModel.trackEvent("log_in")
                    viewModel.navigate(Route.Login(Screen.Welcome.instance))
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
