/*
 * Shows an order's details as a Compose screen driven by OrderDetailsViewModel, and turns the view
 * model's flows into navigation and a feedback sheet. onCreateView fills in missing arguments,
 * registers back handling and builds the ComposeView. onViewCreated then reports screen entry with
 * the order number and starts two collectors tied to the view lifecycle. Route emissions finish
 * the activity, launch an intent whose result goes to OrderDetailsResultHandler, or let the route
 * navigate itself. Rating emissions open a feedback bottom sheet, skipped while one with the same
 * tag is already present.
 */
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
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import app.feedback.FeedbackBottomSheetFragment
import app.fee.FeeScreen
import app.fee.OrderDetailsEvent
import app.fee.OrderDetailsViewModel
import app.hilt.orderdetails.NavigationIntentFlags
import app.hilt.orderdetails.OrderDetailsFragmentBase
import app.hilt.orderdetails.OrderDetailsResultHandler
import app.hilt.orderdetails.BackPressCallback
import app.navigation.RouteDestination
import com.melvotec.consumer.commonsui.base.Route

class OrderDetailsFragment : OrderDetailsFragmentBase() {
    /**
     * Read lazily, so it sees arguments replaced in onCreateView; if KEY_ORDER_ID is absent,
     * getString gives null and the non-null cast in onViewCreated fails.
     */
    private val orderNumber by lazy { requireArguments().getString(KEY_ORDER_ID) }
    internal val orderViewModel: OrderDetailsViewModel by viewModels()

    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as registerForActivityResult requires.
     */
    private val intentLauncher = registerForActivityResult(
        StartActivityForResult(),
        OrderDetailsResultHandler(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing or empty arguments (the activity's layout declares the fragment without any) are
        // replaced by the host activity's intent extras. This lets the fragment start without its
        // own arguments.
        if (arguments?.isEmpty != false) {
            arguments = requireActivity().intent.extras
        }
        // Bound to viewLifecycleOwner, so the callback is removed with the view and is not stacked
        // when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressCallback(this))

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { FeeScreen(orderViewModel) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        run {
            // Sent on every view creation, including when the view is rebuilt from the back stack.
            orderViewModel.onEvent(OrderDetailsEvent.OnEnterScreen(orderNumber as String))

            // Collection is suspended while the view is below STARTED, so routes are not acted on
            // while stopped.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                orderViewModel.routeFlow.collect(::onRouteChanged)
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Takes the first and third components; this orderNumber shadows the fragment's
                // property.
                orderViewModel.ratingFlow.collect { (orderNumber, _, expanded) ->
                    if (childFragmentManager.isStateSaved || childFragmentManager.findFragmentByTag(FEEDBACK_BOTTOM_SHEET_FRAGMENT_TAG) != null) return@collect

                    FeedbackBottomSheetFragment().apply {
                        arguments = bundleOf(
                            KEY_ORDER_NUMBER to orderNumber,
                            KEY_INITIAL_RATING to INITIAL_RATING,
                            KEY_EXPANDED to expanded
                        )
                        // Inside apply, childFragmentManager would be the new sheet's own (not attached yet).
                        show(this@OrderDetailsFragment.childFragmentManager, FEEDBACK_BOTTOM_SHEET_FRAGMENT_TAG)
                    }
                }
            }
        }
    }

    private fun onRouteChanged(navAwareRoute: RouteDestination) {
        when (val route = navAwareRoute.route) {
            is Route.CloseScreen, is Route.BackScreen -> {
                val activity = requireActivity()
                activity.finish()
                // The activity is finished first, then handed to the route with default flags.
                route.navigate(activity, NavigationIntentFlags())
            }
            is Route.IntentRoute -> intentLauncher.launch(route.createIntent(requireContext()))
            else -> navAwareRoute.navigate(this@OrderDetailsFragment)
        }
    }

    private companion object {
        const val FEEDBACK_BOTTOM_SHEET_FRAGMENT_TAG = "feedback_bottom_sheet"
        const val KEY_ORDER_NUMBER = "KEY_ORDER_NUMBER"
        const val KEY_INITIAL_RATING = "KEY_INITIAL_RATING"
        const val KEY_EXPANDED = "KEY_EXPANDED"
        const val INITIAL_RATING = 0
        const val KEY_ORDER_ID = "KEY_ORDER_ID"
    }
}
