package com.melvotec.consumer.feature.invoice.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.compose.content.CaseInvoker1Arg
import app.ui.extensions.launchWhenStarted as launchOnStarted
import app.base.GeneratedComponentActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

class RequestInvoiceActivity : GeneratedComponentActivity() {

    private val viewModel: InvoiceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val viewState by viewModel.uiState.collectAsState()
            InvoiceContent(
                viewState = viewState,
                onEvent = viewModel::onUiEvent,
            )
        }

        // Collects only while started. receiveAsFlow hands each route to one collector once, and
        // collectLatest cancels an open still running when the next route arrives.
        launchOnStarted {
            viewModel.uiEvents.receiveAsFlow().collectLatest { route ->
                route.navigate(this@RequestInvoiceActivity, CaseInvoker1Arg(0))
            }
        }

        // Sent after the collectors are set up, and again on every onCreate, so the invoice URL is
        // rebuilt after recreation.
        viewModel.onUiEvent(InvoiceEvent.Refresh)
    }
}
