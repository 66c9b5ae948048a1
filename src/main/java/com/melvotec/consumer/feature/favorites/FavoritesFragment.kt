/*
 * Shows the favourites list in Compose inside a fragment. States from the view model are copied in
 * onViewCreated into a snapshot state that the composition reads, so each new state redraws
 * FavoritesScreen. User input goes back through viewModel::onEvent as FavoritesAction values.
 * Routes are collected on the view lifecycle and passed to collectRoute, fee notifications return
 * to the view model as FeeAlertReceived actions, and a pending alert from uiState3 is drawn over
 * the screen as a dialog.
 */
package com.melvotec.consumer.feature.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.ui.extensions.collectRoutes
import app.ui.extensions.launchWhenStarted
import app.ui.extensions.observeStates
import app.favorites.handlers.FavoritesHiltFragment
import app.favorites.handlers.MdqAlertActionHandler
import app.favorites.handlers.collectRoute
import app.navigation.RouteToDestinationMapper
import app.product2.EventMapper
import app.product2.HorizontalProductTile
import app.snackbar.SnackbarHost
import app.ui2.ObserveDialogState
import app.ui2.Toolbar
import app.ui2.ToolbarState

class FavoritesFragment : FavoritesHiltFragment() {

    lateinit var snackbarHost: SnackbarHost
    lateinit var routeToDestinationMapper: RouteToDestinationMapper

    /**
     * Scoped to this fragment, so the same view model instance outlives view recreation and
     * configuration changes.
     */
    internal val viewModel: FavoritesViewModel by viewModels()

    /** The view model's last state, which the screen draws. */
    private val state = mutableStateOf<FavoritesViewState>(FavoritesViewState.Loading)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fall back to the hosting activity's intent extras when the arguments are empty
        if (arguments?.isEmpty != false) {
            // The check above is true for null or empty arguments. With none passed, the fragment
            // reads the launching activity's extras, or gets an empty bundle if the intent has
            // none.
            arguments = requireActivity().intent.extras ?: Bundle()
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment view's lifetime rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Reading state.value here subscribes the composition, so each assignment made in
                // onViewCreated redraws the screen.
                FavoritesScreen(state.value, viewModel::onEvent)
                // The multi-buy limit alert, while one is pending; its OK acknowledges the count.
                viewModel.uiState3.value?.let { ObserveDialogState(it.state, MdqAlertActionHandler(this@FavoritesFragment, it)) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts copying view model states into the state the composition reads; until the first
        // one arrives, the screen shows Loading.
        viewModel.observeStates(this) { state.value = it }
        // Routes use the view lifecycle owner, while states use the fragment itself.
        viewModel.collectRoutes(viewLifecycleOwner) { collectRoute(this, it) }

        // Fee notifications from the view model are sent back to it as FeeAlertReceived actions,
        // collected through launchWhenStarted.
        launchWhenStarted { viewModel.feeNotifications.collect { viewModel.onEvent(FavoritesAction.FeeAlertReceived(it)) } }
    }
}

/**
 * The favourites list: a toolbar with back, then the saved products as tiles (a tap opens the
 * product, the stepper changes its count in the cart), the empty state, or the error with retry.
 */
@Composable
internal fun FavoritesScreen(state: FavoritesViewState, onEvent: (FavoritesAction) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Toolbar(ToolbarState(title = stringResource(R.string.favorites_title)), onBackClick = { onEvent(FavoritesAction.Back) })
        when (state) {
            FavoritesViewState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is FavoritesViewState.Ready -> LazyColumn(contentPadding = PaddingValues(16.dp)) {
                // Rows are keyed by sku so each keeps its identity when the list changes.
                // LazyColumn keys must be unique, so a repeated sku in one list throws.
                items(state.products, key = { it.sku }) { tile ->
                    HorizontalProductTile(tile, Modifier.fillMaxWidth().padding(vertical = 8.dp)) { event ->
                        onEvent(FavoritesAction.ProductEventWrapper(EventMapper.toEvent(event)))
                    }
                }
            }
            FavoritesViewState.Empty -> Text(stringResource(R.string.favorites_empty), Modifier.padding(16.dp))
            // Both error states share one view, and retry sends Load to fetch the list again.
            FavoritesViewState.NetworkError, FavoritesViewState.Error -> Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.favorites_error))
                TextButton(onClick = { onEvent(FavoritesAction.Load) }) { Text(stringResource(R.string.favorites_retry)) }
            }
        }
    }
}
