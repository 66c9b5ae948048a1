package com.melvotec.consumer.feature.favorites

import W0.O1_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import databinding.FragmentRecyclerBinding
import app.deferred.DeferredEgOrFavorites
import app.deferred.OriginSupplier
import extensions.addDividers
import app.ui.extensions.collectRoutes
import app.ui.extensions.launchWhenStarted
import app.ui.extensions.observeAlerts
import app.ui.extensions.observeStates
import app.favorites.handlers.FavoriteIdHandler
import app.favorites.handlers.FavoritesAlertHandler
import app.favorites.handlers.FavoritesContent
import app.favorites.handlers.FavoritesHiltFragment
import app.favorites.handlers.FavoritesScreenContent
import app.favorites.handlers.FavoritesStateContent
import app.favorites.handlers.FavoritesStateRenderer
import app.favorites.handlers.FavoritesToolbarContent
import app.favorites.handlers.RouteCollector
import app.favorites.handlers.ToolbarActionHandler
import app.favorites.handlers.ViewActionHandler
import app.navigation.RouteToDestinationMapper
import providers.FragmentValueProvider
import app.snackbar.SnackbarHost
import app.swipeactions.recycler.SwipeActionCallback
import app.swipeactions.recycler.SwipeItemAdapter

class FavoritesFragment : FavoritesHiltFragment() {

    lateinit var snackbarHost: SnackbarHost
    lateinit var routeToDestinationMapper: RouteToDestinationMapper

    /**
     * Non-null only from onCreateView until onDestroyView, so every binding!! must run inside that
     * window.
     */
    var binding: FragmentRecyclerBinding? = null
    val viewModel: FavoritesViewModel by viewModels()

    val egOrFavorites by lazy(DeferredEgOrFavorites(this, 2))
    /**
     * Created once with the fragment and re-attached to each new recycler in onViewCreated, so it
     * outlives any single view.
     */
    val adapter = SwipeItemAdapter(FavoriteIdHandler(this, 0), ViewActionHandler(this))
    val origin by lazy(OriginSupplier(this, 1))
    val fragmentValue by lazy(FragmentValueProvider(this, 2))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fall back to the hosting activity's intent extras when the arguments are empty
        if (requireArguments().isEmpty) {
            arguments = requireActivity().intent.extras
        }
        // Inflated from the fragment's own layoutInflater and not attached to the container.
        binding = FragmentRecyclerBinding.inflate(layoutInflater)
        val root = binding!!.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            secondCompose.setContent {
                FavoritesScreenContent(this@FavoritesFragment)
            }
            fourthCompose.setContent {
                FavoritesToolbarContent(this@FavoritesFragment)
            }
            toolbar.setActionListener(ToolbarActionHandler(this@FavoritesFragment))
            val compositionStrategy = O1_2.a_2.a
            // Only the first and third compose views get this strategy; the second and fourth keep
            // their default.
            firstCompose.setViewCompositionStrategy(compositionStrategy)
            firstCompose.setContent {
                FavoritesContent(this@FavoritesFragment)
            }
            thirdCompose.setViewCompositionStrategy(compositionStrategy)
            thirdCompose.setContent {
                FavoritesStateContent(this@FavoritesFragment)
            }
            val swipeCallback = SwipeActionCallback()
            swipeCallback.swipeDirection = 4
            swipeCallback.swipedPosition = -1
            ItemTouchHelper(swipeCallback).attachToRecyclerView(recycler)
            recycler.adapter = adapter
            recycler.addDividers()
        }

        viewModel.observeStates(
            this,
            FavoritesStateRenderer(this, 0)
        )
        // Routes use the view lifecycle owner, while states and alerts use the fragment itself.
        viewModel.collectRoutes(viewLifecycleOwner, RouteCollector(this, null))
        viewModel.observeAlerts(this, FavoritesAlertHandler(this))

        // Each fee notification goes back into the view model as a FeeAlertReceived action.
        launchWhenStarted { viewModel.feeNotifications.collect { viewModel.onEvent(FavoritesAction.FeeAlertReceived(it)) } }
    }
}
