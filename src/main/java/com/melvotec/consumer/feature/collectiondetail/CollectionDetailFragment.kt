/*
 * Hosts the collection detail Compose screen and wires it to CollectionDetailViewModel. The
 * collection ID and route are read lazily from arguments, which fall back to the activity's intent
 * extras when the bundle is empty. onViewCreated starts three view-lifecycle collectors: state
 * into alerts, route events, and fee notifications fed back as events. It then sends Load, and
 * onPause reports OnPause.
 */
package com.melvotec.consumer.feature.collectiondetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.cart.view.CollectionDetailFragmentBase
import app.cart.view.AlertsCollector
import app.cart.view.RouteEventsCollector
import app.ui.collection.CollectionDetailScreen
import app.format.StringResources as ResourceProvider
import app.snackbar.SnackbarHost
import app.ui.extensions.launchWhenStarted
import javax.inject.Inject

class CollectionDetailFragment : CollectionDetailFragmentBase() {

    internal val viewModel by viewModels<CollectionDetailViewModel>()

    /**
     * Lazy, so it is first read after onCreateView may swap in the intent extras; an earlier read
     * would cache a value from the empty bundle.
     */
    private val collectionId by lazy { arguments?.getCollectionId() }
    private val trackingOrigin by lazy { arguments?.getCollectionRoute() }

    @Inject lateinit var flinkSnackbarHost: SnackbarHost
    @Inject lateinit var resourceProvider: ResourceProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {if (requireArguments().isEmpty) arguments = requireActivity().intent.extras
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The !! throws if neither arguments nor extras hold an ID, while trackingOrigin
                // may stay null.
                CollectionDetailScreen(viewModel, collectionId!!, trackingOrigin)
            }
        }

    }

    override fun onPause() {
        super.onPause()

        viewModel.onEvent(CollectionDetailEvent.OnPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.launchWhenStarted { viewModel.state.collect(AlertsCollector(this)) }
        viewLifecycleOwner.launchWhenStarted { viewModel.eventsFlow.collect(RouteEventsCollector(this)) }
        viewLifecycleOwner.launchWhenStarted {
            // Fee notifications go back through onEvent so they share the screen's event handling.
            viewModel.feeNotifications.collect { feeAlert ->
                viewModel.onEvent(CollectionDetailEvent.FeeAlertReceived(feeAlert))
            }
        }

        // Sent on every view creation, so a recreated view loads the collection again.
        viewModel.onEvent(CollectionDetailEvent.Load(
            collectionId = collectionId!!,
            trackingOrigin = trackingOrigin
        ))
    }
}
