package com.melvotec.consumer.feature.order.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics2.FlagProvider
import app.deferred.FeatureFlagSupplier
import app.deferred.OrderIdSupplier
import app.feedback.FeedbackBottomSheetFragment
import app.fee.OrderDetailEvent
import app.fee.OrderDetailsEvent
import app.fee.OrderDetailsHolder
import app.fee.OrderDetailsViewModel
import app.hilt.orderdetails.NavigationIntentFlags
import app.hilt.orderdetails.OrderDetailViewModel
import app.hilt.orderdetails.OrderDetailsContent
import app.hilt.orderdetails.OrderDetailsFragmentBase
import app.hilt.orderdetails.OrderDetailsResultHandler
import app.hilt.orderdetails.BackPressCallback
import orderdetails.RouteCollector
import app.hilt.orderdetails.ViewStateCollector
import app.orderdetails.productlist.OrderDetailsAdapter
import app.preload.ImpressionScrollListener
import app.cart.databinding.CartLayoutBinding
import app.ui.extensions.RecyclerViewDividers
import app.ui.extensions.launchWhenStarted
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.component.producttile.ProductTileAction
import com.melvotec.consumer.library.navawareroute.NavAwareRoute
import contract.OrderResultContract

class OrderDetailsFragment : OrderDetailsFragmentBase() {
    lateinit var router: FlagProvider

    lateinit var productImpressionCandidateCapturer: ImpressionScrollListener
    private val showFeedback by lazy(FeatureFlagSupplier(this, 1))
    private val orderNumber by lazy(OrderIdSupplier(this, 1))
    private val orderViewModel: OrderDetailsViewModel by viewModels()
    private var orderAdapter: OrderDetailsHolder? = null

    private val intentLauncher = registerForActivityResult(
        OrderResultContract(),
        OrderDetailsResultHandler(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments() throws if arguments are null, so only an empty bundle gets replaced
        // by the host activity's intent extras. This lets the fragment start without its own
        // arguments.
        if (requireArguments().isEmpty) {
            arguments = requireActivity().intent.extras
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressCallback(this))

        val adapter = OrderDetailsAdapter(
            lifecycleOwner = viewLifecycleOwner,
            productImpressionCapturer = productImpressionCandidateCapturer,
            onClick = ::handleProductTileAction
        )

        orderAdapter = OrderDetailsHolder(adapter)

        return ComposeView(requireContext()).apply {
            // This disposes the composition with the fragment's view rather than its window, so it
            // does not outlive onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { OrderDetailsContent(viewModel = routeViewModel) }
        }
    }

    override fun onDestroyView() {
        // Clears the holder so it does not keep the destroyed view. OrderDetailsStateHandler
        // dereferences it with !!, so invoking the handler after this throws.
        orderAdapter = null
        super.onDestroyView()
    }

    private val routeViewModel: OrderDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag picks which view model drives the screen. Only the first branch collects routes
        // and rating prompts from orderViewModel.
        if (showFeedback as Boolean) {
            orderViewModel.onEvent(OrderDetailsEvent.OnEnterScreen(orderNumber as String))

            launchWhenStarted(this.viewLifecycleOwner) {
                orderViewModel.routeFlow.collect(::onRouteChanged)
            }

            launchWhenStarted(this.viewLifecycleOwner) {
                orderViewModel.ratingFlow.collect { (orderNumber, expanded) ->
                    if (childFragmentManager.isStateSaved || childFragmentManager.findFragmentByTag(FEEDBACK_BOTTOM_SHEET_FRAGMENT_TAG) != null) return@collect

                    FeedbackBottomSheetFragment().apply {
                        arguments = bundleOf(
                            KEY_ORDER_NUMBER to orderNumber,
                            KEY_INITIAL_RATING to INITIAL_RATING,
                            KEY_EXPANDED to expanded
                        )
                        show(childFragmentManager, FEEDBACK_BOTTOM_SHEET_FRAGMENT_TAG)
                    }
                }
            }
        } else {
            routeViewModel.handleEvent(OrderDetailEvent.OnEnterScreen(orderNumber as String))
        }
    }

    private fun handleProductTileAction(action: ProductTileAction) {
        if (action is ProductTileAction.Clicked) {
            routeViewModel.handleEvent(OrderDetailEvent.OnProductClicked(action.product, action.position))
        }
    }

    private fun onRouteChanged(navAwareRoute: NavAwareRoute) {
        when (val route = navAwareRoute.route) {
            is Route.CloseScreen, is Route.BackScreen -> {
                // The activity finishes before the route navigates, so the next screen does not
                // stack on top of these details.
                val activity = requireActivity()
                activity.finish()
                route.navigate(activity, NavigationIntentFlags())
            }
            is Route.IntentRoute -> intentLauncher.launch(route.createIntent(requireContext()))
            else -> navAwareRoute.navigate(this@OrderDetailsFragment)
        }
    }

    // Binds the inflated layout to the holder once and starts collecting view state and routes.
    private class OrderDetailsStateHandler(
        private val receiver: OrderDetailsFragment,
    ) : (CartLayoutBinding) -> Unit {
        override fun invoke(binding: CartLayoutBinding) {
            with(receiver.orderAdapter!!) {
                deliveryTracker = binding
                // The adapter and divider are attached only on the first bind. Re-adding them
                // would stack dividers. deliveryTracker is still updated on every call.
                if (initialized.not()) {
                    binding.cartItemsList.apply {
                        adapter = provider
                        RecyclerViewDividers.addDivider(this)
                    }
                    initialized = true
                }
            }
            launchWhenStarted(receiver.viewLifecycleOwner, ViewStateCollector(receiver))
            launchWhenStarted(receiver.viewLifecycleOwner, RouteCollector(receiver))
        }
    }

    private companion object {
        const val FEEDBACK_BOTTOM_SHEET_FRAGMENT_TAG = "feedback_bottom_sheet"
        const val KEY_ORDER_NUMBER = "KEY_ORDER_NUMBER"
        const val KEY_INITIAL_RATING = "KEY_INITIAL_RATING"
        const val KEY_EXPANDED = "KEY_EXPANDED"
        const val INITIAL_RATING = 0
    }
}
