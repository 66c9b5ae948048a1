/*
 * Shows deals through a Compose screen and passes lifecycle moments to DealsViewModel as actions.
 * onCreateView builds the Compose host, and onViewCreated starts collecting uiState while the view
 * is started, then asks for deals. Each collected state may carry a route to follow or an address
 * alert that opens the missing-address dialog.
 */
package com.melvotec.consumer.feature.deals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.deals.ui.DealsBaseFragment
import app.deals.ui.DealsViewState
import app.ui.extensions.launchWhenStarted
import kotlinx.coroutines.flow.collectLatest

class DealsFragment : DealsBaseFragment() {

    internal val viewModel: DealsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition together with the fragment's view, so a view that is torn
            // down while on the back stack does not keep a live composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DealsScreen(viewModel)
            }
        }
    }

    override fun onPause() {
        // ScreenPaused is sent before super.onPause, while the fragment is still in its resumed
        // state.
        viewModel.onEvent(DealsAction.ScreenPaused)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // collectLatest cancels an unfinished render when a newer state arrives.
        viewLifecycleOwner.launchWhenStarted {
            viewModel.uiState.collectLatest { renderState(it) }
        }

        // This runs each time the view is created, including a return from the back stack, so
        // deals are requested again.
        viewModel.onEvent(DealsAction.LoadDeals(true))
    }

    /**
     * The state's one-shot route is taken once and followed from this fragment.
     */
    private fun renderState(state: DealsViewState) {
        // The route is followed from this fragment, so navigation uses its context.
        state.route?.consume()?.navigate(this)
        // an add blocked for want of an address (or delivery area) shows the missing-address sheet.
        val status = when (state.alert?.consume()) {
            ProductAlert.NoAddressSelectedError -> app.checkout.missingaddress.DeliveryAddressStatus.NoAddress
            ProductAlert.NotInDeliveryAreaError -> app.checkout.missingaddress.DeliveryAddressStatus.NotInDeliveryArea
            else -> return
        }
        // The dialog is shown on the activity's fragment manager; its action opens address search,
        // tagged with the Deals screen.
        app.checkout.missingaddress.MissingAddressDialogFragment(status, app.analytics.Screen.Deals.instance) {
            com.melvotec.consumer.commonsui.base.Route.AddressSearch(app.analytics.Screen.Deals.instance).navigate(this)
        }.showDialog(requireActivity().supportFragmentManager)
    }
}
