package com.melvotec.consumer.feature.valvolix.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.ui.extensions.launchWhenStarted
import ui2.BaseActivity
import valvolix.ValvoLixContent

class ValvoLixActivity : BaseActivity() {

    private val viewModel: ValvoLixViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation, so the schedule is fetched again even when
        // the view model survives.
        viewModel.onEvent(LoadingState.LoadTimeSlots)

        setContent {
            ValvoLixContent()
        }

        // Routes are collected only while started; a route sent earlier waits in the channel.
        launchWhenStarted {
            viewModel.routeFlow.collect { route ->
                routeTo(route, ::finish)
            }
        }
    }
}
