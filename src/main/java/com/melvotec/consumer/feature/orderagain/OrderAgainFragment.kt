/*
 * Hosts the buy-again ProductsScreen in a ComposeView and connects it to OrderAgainViewModel.
 * Messages go to the snackbar host, the view model's actions become navigation, and pausing is
 * reported back to the view model.
 */
package com.melvotec.consumer.feature.orderagain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.navigation.RouteDestination
import app.orderagain.ConsumeMessage
import app.orderagain.OnPause
import app.orderagain.OrderAgainHiltFragment
import app.orderagain.OrderAgainViewModel
import app.orderagain.ProductsScreen
import app.orderagain.ShowAgeVerificationLambda
import app.orderagain.ShowOosRecommendationsLambda
import app.snackbar.SnackbarHost
import app.ui.extensions.launchWhenStarted
import kotlinx.coroutines.launch

/**
 * The buy-again screen ("your products"): the products of the user's past orders, from
 * OrderAgainViewModel, in the tab shell's orderAgain destination.
 */
class OrderAgainFragment : OrderAgainHiltFragment() {

    /**
     * Read each time a message is shown; as a lateinit, it must be assigned before the first
     * message arrives.
     */
    lateinit var snackbarHost: SnackbarHost

    // Named as Java's OrderAgainVisibilityHandler (the age sheet's dismissal) calls it.
    @get:JvmName("getViewModel")
    internal val viewModel: OrderAgainViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not the fragment's
            // own, so it is built again for each new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A message is shown from the fragment's lifecycleScope, and ConsumeMessage is
                // sent right away without waiting for the snackbar to finish, so the view model
                // can drop the message.
                ProductsScreen(
                    viewModel = viewModel,
                    onAgeVerification = ShowAgeVerificationLambda(this@OrderAgainFragment),
                    onOosBottomSheet = ShowOosRecommendationsLambda(this@OrderAgainFragment),
                    onShowSnackbar = { message ->
                        lifecycleScope.launch { snackbarHost.show(message, true) }
                        viewModel.onEvent(ConsumeMessage)
                    },
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Actions are collected only while the view is started. Each one is treated as a
        // RouteDestination and navigated from this fragment.
        viewLifecycleOwner.launchWhenStarted { viewModel.actions.collect { (it as RouteDestination).navigate(this@OrderAgainFragment) } }
    }

    override fun onPause() {
        super.onPause()
        // The pause is reported after the base class has handled onPause.
        viewModel.onEvent(OnPause)
    }
}
