/*
 * Builds the screen's view. On creation it starts two collectors tied to the started lifecycle,
 * reports a screen view through the view model, and returns a ComposeView that renders
 * WellaRiaScreen from the same view model.
 */
package com.melvotec.consumer.feature.wellaria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.extensions.launchWhenStarted
import kotlinx.coroutines.launch
import wellaria.ui.ActionsCollector
import wellaria.ui.BaseFragment
import wellaria.ui.DetailStateCollector
import wellaria.ui.WellaRiaViewModel

class WellaRiaFragment : BaseFragment() {
    internal val viewModel: WellaRiaViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Hosted by WellaRiaActivity, the fragment takes the activity's extras (Route.Vouchers) as its arguments.
        if (arguments == null) arguments = requireActivity().intent.extras
        launchWhenStarted { ActionsCollector(this@WellaRiaFragment).collect() }
        launchWhenStarted { DetailStateCollector(this@WellaRiaFragment).collect() }
        // This runs in the view model's scope, not the view's, so the tracking call outlives the
        // view. It runs on every onCreateView, so each recreated view reports another screen view.
        viewModel.viewModelScope.launch {
            viewModel.handleWellaRiaEvent(WellaRiaViewEvent.OnScreenViewed)
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it lives as
            // long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WellaRiaScreen(viewModel)
            }
        }
    }
}
