/*
 * Hosts the address-refinement screen and routes its user actions. The Compose content receives
 * the RouteViewModel and an event handler. Each action the handler gets is passed to
 * handleAddressRefinementAction in a new coroutine in viewModelScope. The system back press takes
 * the same path with BackPressed. Two collectors, one for route navigation and one for toasts, are
 * started through launchWhenStarted, and each receives this activity.
 */
package com.melvotec.consumer.feature.address.refinement.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.extensions.launchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import address.refinement.presentation.BaseInjectedActivity
import address.refinement.presentation.RouteNavigationCollector
import address.refinement.presentation.RouteViewModel
import address.refinement.presentation.ToastCollector
import refinement.RefinementScreen
import androidx.core.view.WindowCompat

@AndroidEntryPoint
class AddressRefinementActivity : BaseInjectedActivity() {

    val viewModel: RouteViewModel by viewModels()

    override fun onBackPressed() {
        // The default back handling runs first, and only then is BackPressed dispatched to the
        // shared handler.
        super.onBackPressed()
        viewModel.viewModelScope.launch {
            handleAddressRefinementAction(AddressRefinementAction.BackPressed, viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Drawing edge to edge means RefinementScreen must handle the system-bar insets itself.
        setContent { RefinementScreen(viewModel, AddressRefinementEventHandler(viewModel)) }

        launchWhenStarted { RouteNavigationCollector(this@AddressRefinementActivity) }

        launchWhenStarted { ToastCollector(this@AddressRefinementActivity) }
    }

    /**
     * Implements the function type so it can be passed where the screen expects an action
     * callback. Each invoke launches a separate coroutine, so two quick actions are not serialised
     * and their work may overlap.
     */
    class AddressRefinementEventHandler(
        private val viewModel: RouteViewModel,
    ) : (AddressRefinementAction) -> Unit {
        override fun invoke(action: AddressRefinementAction) {
            viewModel.viewModelScope.launch { handleAddressRefinementAction(action, viewModel) }
        }
    }
}
