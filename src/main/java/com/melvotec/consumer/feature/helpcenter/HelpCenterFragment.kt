/*
 * Hosts the help center as a Compose navigation graph inside a fragment, with four view models
 * driving one nav controller. onCreateView falls back to the activity's intent extras for
 * arguments, sends the initial load event and starts one collector per view model that turns each
 * emitted destination into in-graph navigation. onViewCreated registers the order-status result
 * launcher, then collects the close and route flows. Order-status routes go through that launcher,
 * and every other route leaves the graph through RouteDestination. The launcher is unregistered in
 * onDestroyView.
 */
package com.melvotec.consumer.feature.helpcenter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.helpcenter.HelpCenterResultCallback
import com.melvotec.consumer.commonsui.base.Route
import app.support.events.HelpCenterEvent
import app.ui.extensions.launchWhenStarted
import app.helpcenter.HelpCenterNavGraphBuilder as HelpCenterRouteLambda
import app.navigation.RouteDestination
import app.util.collections.HelpCenterEventViewModel as HelpCenterSupportEventViewModel
import app.util.collections.HelpCenterProductsViewModel as HelpCenterRefundViewModel
import app.util.collections.HelpCenterViewModel
import app.util.collections.HelpCenterViewModel2

class HelpCenterFragment : Hilt_HelpCenterFragment() {

    internal val helpViewModel by viewModels<HelpCenterViewModel>()
    private val refundViewModel by viewModels<HelpCenterRefundViewModel>()
    private val supportViewModel by viewModels<HelpCenterSupportEventViewModel>()
    private val imagesViewModel by viewModels<HelpCenterViewModel2>()

    /**
     * Set only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException; onRouteChanged relies on it being set before the route
     * collectors start.
     */
    lateinit var orderStatusResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing or empty arguments bundle is replaced by the host activity's intent extras,
        // which may themselves be null.
        if (arguments == null || requireArguments().isEmpty) {
            arguments = requireActivity().intent.extras
        }

        activity?.window?.statusBarColor = resources.getColor(R.color.help_center_status_bar, null)
        // Sent on every view creation, so a return from the back stack that rebuilds the view
        // loads again.
        helpViewModel.onEvent(HelpCenterEvent.Load)

        return ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle, so the LaunchedEffect collectors
            // below are cancelled when the view is destroyed rather than when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val navController = rememberNavController()

                // Forward each view model's destinations to the nav controller.
                LaunchedEffect(navController) {
                    // Each key names a route in the graph built by HelpCenterContent, and
                    // navigating to a key that is not in that graph throws.
                    helpViewModel.eventFlow.collect { destination ->
                        navController.navigate(destination.key)
                    }
                }
                LaunchedEffect(navController) {
                    // This flow and the support one can emit null, which is skipped instead of
                    // navigating.
                    refundViewModel.feedbackFlow.collect { destination ->
                        destination?.let { navController.navigate(it.key) }
                    }
                }
                LaunchedEffect(navController) {
                    supportViewModel.feedbackFlow.collect { destination ->
                        destination?.let { navController.navigate(it.key) }
                    }
                }
                LaunchedEffect(navController) {
                    imagesViewModel.events.collect { destination ->
                        navController.navigate(destination.key)
                    }
                }

                HelpCenterContent(
                    navController = navController,
                    startDestination = HelpCenterDestination.Root,
                    helpViewModel = helpViewModel,
                    refundViewModel = refundViewModel,
                    supportViewModel = supportViewModel,
                    imagesViewModel = imagesViewModel,
                    modifier = Modifier,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the collectors below are started, because onRouteChanged launches
        // through this field.
        orderStatusResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            HelpCenterResultCallback(this)
        )

        // Collect the close and route flows of the help view model.
        val help = helpViewModel
        // The loading flow's Boolean is used as a close signal: true finishes the host activity
        // and false does nothing.
        viewLifecycleOwner.launchWhenStarted { help.loadingFlow.collect(::onClose) }
        viewLifecycleOwner.launchWhenStarted { help.navigationFlow.collect(::onRouteChanged) }

        // The refund view model's routes (its past order) go the same way.
        val refund = refundViewModel
        // Both the help and refund route flows feed the same handler, so their order-status routes
        // share one result launcher.
        viewLifecycleOwner.launchWhenStarted { refund.routes.collect(::onRouteChanged) }
    }

    override fun onDestroyView() {
        // Runs before super so the launcher is released while the view still exists; a new one is
        // registered when the view is created again.
        orderStatusResultLauncher.unregister()
        super.onDestroyView()
    }

    private fun onClose(close: Boolean) {
        if (close) {
            activity?.finish()
        }
    }

    private fun onRouteChanged(route: Route) {
        // Order status is started for a result so HelpCenterResultCallback receives the outcome,
        // and the return keeps it from also being sent to RouteDestination.
        if (route is Route.OrderStatus) {
            orderStatusResultLauncher.launch(
                route.toIntent(requireContext())
            )
            return
        }
        RouteDestination.NormalRoute(route).navigate(this)
    }

    @Composable
    fun HelpCenterContent(
        navController: NavHostController,
        startDestination: HelpCenterDestination,
        helpViewModel: HelpCenterViewModel,
        refundViewModel: HelpCenterRefundViewModel,
        supportViewModel: HelpCenterSupportEventViewModel,
        imagesViewModel: HelpCenterViewModel2,
        modifier: Modifier,
    ) {
        // The NavHost always starts at Root's key, and the startDestination parameter is passed
        // only to the graph builder.
        val rootDestinationKey = HelpCenterDestination.Root.key
        val paddedModifier = modifier.fillMaxSize()
        // Keyed on the four view models, so the graph builder is rebuilt only when one of them
        // changes; startDestination is not a key, and a new value alone leaves the remembered
        // builder in place.
        val graphBuilder = remember(
            helpViewModel,
            refundViewModel,
            supportViewModel,
            imagesViewModel,
        ) {
            HelpCenterRouteLambda(
                startDestination = startDestination,
                viewModel = helpViewModel,
                refundViewModel = refundViewModel,
                supportEventViewModel = supportViewModel,
                imagesViewModel = imagesViewModel,
            )
        }
        NavHost(
            navController = navController,
            startDestination = rootDestinationKey,
            modifier = paddedModifier,
            builder = graphBuilder,
        )
    }
}
