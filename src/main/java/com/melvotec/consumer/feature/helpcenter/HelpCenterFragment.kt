package com.melvotec.consumer.feature.helpcenter

import E.Z1_2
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.helpcenter.HelpCenterResultCallback
import com.melvotec.consumer.commonsui.base.Route
import dagger.hilt.android.AndroidEntryPoint
import app.support.events.HelpCenterEvent
import app.ui.extensions.launchWhenStarted
import navawareroute.NavAwareRoute
import navgraph.HelpCenterRouteLambda
import viewmodel.HelpCenterOrderViewModel
import viewmodel.HelpCenterRefundViewModel
import viewmodel.HelpCenterSupportEventViewModel
import viewmodel.HelpCenterViewModel

@AndroidEntryPoint
class HelpCenterFragment : Hilt_HelpCenterFragment() {

    private val helpViewModel by viewModels<HelpCenterViewModel>()
    private val orderViewModel by viewModels<HelpCenterOrderViewModel>()
    private val refundViewModel by viewModels<HelpCenterRefundViewModel>()
    private val supportViewModel by viewModels<HelpCenterSupportEventViewModel>()

    lateinit var orderStatusResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (arguments == null || requireArguments().isEmpty) {
            arguments = requireActivity().intent.extras
        }

        activity?.window?.statusBarColor = resources.getColor(2131100561, null)
        helpViewModel.onEvent(HelpCenterEvent.HelpCenterLoad)

        return ComposeView(requireContext()).apply {
            // Dispose the composition when the view tree's lifecycle is destroyed, so a view
            // rebuilt from the back stack starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val navController = rememberNavController()

                // Forward each view model's destinations to the nav controller.
                LaunchedEffect(navController) {
                    // Keyed on navController, so this collector restarts only if the controller
                    // instance changes. Otherwise it runs for as long as the composition lives.
                    helpViewModel.destinations.collect { destination ->
                        navController.navigate(destination.key)
                    }
                }
                LaunchedEffect(navController) {
                    orderViewModel.destinations.collect { destination ->
                        navController.navigate(destination.key)
                    }
                }
                LaunchedEffect(navController) {
                    refundViewModel.destinations.collect { destination ->
                        navController.navigate(destination.key)
                    }
                }
                LaunchedEffect(navController) {
                    supportViewModel.destinations.collect { destination ->
                        navController.navigate(destination.key)
                    }
                }

                HelpCenterContent(
                    navController = navController,
                    startDestination = HelpCenterDestination.RootDestination,
                    helpViewModel = helpViewModel,
                    orderViewModel = orderViewModel,
                    refundViewModel = refundViewModel,
                    supportViewModel = supportViewModel,
                    modifier = Modifier,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered for each view and unregistered in onDestroyView, so every view gets its own
        // launcher.
        orderStatusResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            HelpCenterResultCallback(this)
        )

        // Collect the close and route flows of the help view model.
        val help = helpViewModel
        // A Boolean emission of true finishes the host activity.
        launchWhenStarted { help.loadingFlow.collect(::onClose) }
        launchWhenStarted { help.navigationFlow.collect(::onRouteChanged) }

        // collect order view model flows.
        val order = orderViewModel
        launchWhenStarted { order.navigationRequests.collect(::onClose) }
        launchWhenStarted { order.routeEvents.collect(::onRouteChanged) }

        // collect refund view model flows
        val refund = refundViewModel
        launchWhenStarted { refund.feedbackChannel.collect(::onClose) }
        launchWhenStarted { refund.events.collect(::onRouteChanged) }

        // collect support view model flows.
        val support = supportViewModel
        launchWhenStarted { support.pendingEvents.collect(::onClose) }
        launchWhenStarted { support.eventChannel.collect(::onRouteChanged) }
    }

    override fun onDestroyView() {
        // Release the launcher for this view before the view is torn down.
        orderStatusResultLauncher.unregister()
        super.onDestroyView()
    }

    private fun onClose(close: Boolean) {
        // A false value is ignored, and nothing happens if the fragment is already detached.
        if (close) {
            activity?.finish()
        }
    }

    private fun onRouteChanged(navAwareRoute: NavAwareRoute) {
        // OrderStatus routes go through the launcher so that their result reaches
        // HelpCenterResultCallback. Every other route navigates on its own.
        if (navAwareRoute.route is Route.OrderStatus) {
            orderStatusResultLauncher.launch(
                navAwareRoute.route.toIntent(requireContext())
            )
            return
        }
        navAwareRoute.navigate(this)
    }

    @Composable
    fun HelpCenterContent(
        navController: NavHostController,
        startDestination: HelpCenterDestination,
        helpViewModel: HelpCenterViewModel,
        orderViewModel: HelpCenterOrderViewModel,
        refundViewModel: HelpCenterRefundViewModel,
        supportViewModel: HelpCenterSupportEventViewModel,
        modifier: Modifier,
    ) {
        // The host always starts at the root key. The startDestination argument reaches only
        // HelpCenterRouteLambda.
        val rootDestinationKey = HelpCenterDestination.RootDestination.key
        val paddedModifier = Z1_2.e(modifier)
        // Keyed on the four view models only, so recomposition reuses the same graph builder while
        // they stay the same.
        val lambdas = remember(
            helpViewModel,
            refundViewModel,
            supportViewModel,
            orderViewModel,
        ) {
            HelpCenterRouteLambda(
                startDestination = startDestination,
                viewModel = helpViewModel,
                refundViewModel = refundViewModel,
                supportEventViewModel = supportViewModel,
                orderViewModel = orderViewModel,
            )
        }
        NavHost(
            navController = navController,
            startDestination = rootDestinationKey,
            modifier = paddedModifier,
            builder = lambdas,
        )
    }
}
