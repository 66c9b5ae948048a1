/*
 * Hosts the delivery-address screen as Compose content inside a fragment and relays events between
 * it and two view models. The fragment-scoped DeliveryAddressViewModel receives lifecycle events
 * and fee alerts. Its outputs go either to a missing-address dialog or to the activity-scoped
 * EventsViewModel, which other fragments in the same activity can share.
 */
package ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.Screen
import app.ui.extensions.launchWhenStarted
import kotlinx.coroutines.flow.collectLatest
import app.checkout.missingaddress.DeliveryAddressStatus
import app.checkout.missingaddress.MissingAddressDialogFragment

class DeliveryAddressFragment : BaseDeliveryAddressFragment() {

    val viewModel by viewModels<DeliveryAddressViewModel>()

    val activityViewModel by activityViewModels<EventsViewModel>()

    companion object {
        // Builds a new MissingAddressDialogFragment for the status, with an AddressViewModel tied
        // to this fragment, and shows it through the activity's fragment manager.
        fun showSheet(fragment: DeliveryAddressFragment, status: DeliveryAddressStatus) = MissingAddressDialogFragment(
            status,
            Screen.Category.instance,
            AddressViewModel(fragment)
        ).showDialog(fragment.requireActivity().supportFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed rather
            // than when the view detaches from the window, so it lasts as long as the fragment
            // view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DeliveryAddressContent(this@DeliveryAddressFragment)
            }
        }
    }

    override fun onPause() {
        // Paused is sent before super.onPause, while the fragment is still resumed.
        viewModel.onEvent(DeliveryAddressEvent.Paused)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onEvent(DeliveryAddressEvent.Resumed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each status emitted by uiEvents opens the missing-address sheet.
        launchWhenStarted {
            viewModel.uiEvents.collectLatest { status -> showSheet(this@DeliveryAddressFragment, status) }
        }
        launchWhenStarted {
            // Forwards the view model's events to the activity-wide EventsViewModel.
            viewModel.lastEvent.collectLatest { event -> activityViewModel.onEvent(event) }
        }
        launchWhenStarted {
            // Fee alerts are fed back into the same view model as ShowFeeAlert events. Unlike
            // collectLatest above, collect lets each handler run to completion.
            viewModel.feeNotificationFlow.collect { feeAlert ->
                viewModel.onEvent(DeliveryAddressEvent.ShowFeeAlert(feeAlert))

            }
        }
    }
}
