package com.melvotec.consumer.feature.deals

import W0.O1_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.deals.ui.DealsBaseFragment
import app.deals.ui.DealsStateFactory
import app.deals.ui.DealsViewModelFactory
import app.preload.ImpressionScrollListener
import app.ui.extensions.launchWhenStarted
import kotlinx.coroutines.flow.collectLatest

class DealsFragment : DealsBaseFragment() {

    val viewModel: DealsViewModel by viewModels()
    private val viewModelFactory by lazy(DealsViewModelFactory(this))

    private val stateFactory by lazy(DealsStateFactory(this))

    lateinit var impressions: ImpressionScrollListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(O1_2.a_2.a)
            setContent {
                DealsScreen()
            }
        }
    }

    /**
     * ScreenPaused is sent before super.onPause, while the fragment is still resumed.
     */
    override fun onPause() {
        viewModel.onEvent(DealsAction.ScreenPaused)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // collectLatest cancels rendering of an older state as soon as a newer one arrives.
        launchWhenStarted {
            viewModel.uiState.collectLatest { renderState(factory = stateFactory, state = it) }
        }

        launchWhenStarted {
            viewModel.voucherState.collectLatest { renderVoucherState(viewModel, it) }
        }

        launchWhenStarted {
            viewModel.alertState.collectAndHandleEffects(
                handler = DealsAlertCollector()
            )
        }

        // This runs on every view creation, including when the view is rebuilt from the back
        // stack, so deals are requested again each time.
        viewModel.onEvent(DealsAction.LoadDeals(true))
    }
}
