/*
 * Hosts the order history UI in a Compose view backed by a fragment-scoped view model and turns
 * the model's routes into navigation. Android calls onCreateView before onViewCreated, so a
 * refresh is requested before the result launcher is registered, and the launcher is always
 * assigned before route collection starts. Screen routes are launched for a result handled by
 * OrderHistoryResultCallback, while every other route navigates from this fragment. The launcher
 * is unregistered in onDestroyView, and a new one is registered each time the view is recreated.
 */
package com.melvotec.consumer.feature.order.history.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.melvotec.consumer.commonsui.base.Route
import app.ui.extensions.launchWhenStarted
import orderhistory.OrderHistoryBaseFragment
import orderhistory.ui.OrderHistoryResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.ui.lambdas.OrderHistoryScreen

class OrderHistoryFragment : OrderHistoryBaseFragment() {

    /**
     * Scoped to the fragment rather than its view, so the loaded orders and the route channel
     * outlive view recreation.
     */
    internal val viewModel: OrderHistoryViewModel by viewModels()

    private lateinit var orderStatusResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Runs on every view creation, so returning to this fragment from the back stack
            // reloads the orders.
            viewModel.handleEvent(OrderHistoryEvent.Refresh)
            setContent { OrderHistoryScreen(viewModel) }
        }
    }

    override fun onDestroyView() {
        // Unregisters before super so the launcher registered for this view is released before the
        // view is torn down.
        orderStatusResultLauncher.unregister()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderStatusResultLauncher =
            registerForActivityResult(StartActivityForResult(), OrderHistoryResultCallback(this))

        // Collection is bound to the view lifecycle owner, so it does not outlive the view that
        // owns the launcher.
        viewLifecycleOwner.launchWhenStarted {
            viewModel.routes.collect {
                // Screen routes go through the result launcher; other routes navigate directly.
                when (val route = it.route) {
                    is Route.ScreenRoute -> orderStatusResultLauncher.launch(
                        route.toIntent(requireContext())
                    )

                    else -> it.navigate(this@OrderHistoryFragment)
                }
            }
        }
    }
}
