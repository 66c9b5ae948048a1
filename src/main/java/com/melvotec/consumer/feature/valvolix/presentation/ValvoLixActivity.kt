package com.melvotec.consumer.feature.valvolix.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.BaseApplication
import app.ui.extensions.launchWhenStarted
import ui2.BaseActivity
import app.valvolix.ui.ValvoLixContent
import com.melvotec.consumer.commonsui.base.Route

class ValvoLixActivity : BaseActivity() {

    private val viewModel: ValvoLixViewModel by viewModels()

    // The view models come from the app component, as for Hilt entry points.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation, so the schedule is fetched again even when
        // the view model survives.
        viewModel.onEvent(LoadingState.LoadTimeSlots)

        setContent {
            ValvoLixContent(viewModel)
        }

        // Routes are collected only while started; a route sent earlier waits in the channel.
        launchWhenStarted {
            viewModel.routeFlow.collect { route ->
                // The confirmed slot is kept for the cart, so the result route only closes the screen, telling
                // the screen that opened it (the checkout) that the slot changed.
                if (route == Route.ValvoLixResult) { setResult(RESULT_OK); finish() } else handleRoute(route)
            }
        }
    }
}
