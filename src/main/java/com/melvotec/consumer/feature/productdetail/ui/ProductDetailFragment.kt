package com.melvotec.consumer.feature.productdetail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.melvotec.consumer.commonsui.base.Route
import app.deleteaccount.state.Fetch
import app.ui.extensions.launchWhenStarted
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loading.LoadingState
import product.ProductInfo
import app.feed.ui.ProductDetailViewModel
import app.feed.ui.ProductHiltFragment
import app.navigation.RouteToDestinationMapper
import screen.ScreenState
import app.analytics.Screen
import tracking.ProductTracker

class ProductDetailFragment : ProductHiltFragment() {

    val viewModel: ProductDetailViewModel by viewModels()

    @Inject
    lateinit var router: RouteToDestinationMapper

    @Inject
    lateinit var tracker: LoadingState

    @Inject
    lateinit var screenState: ScreenState

    @Inject
    lateinit var productTrackerFactory: ProductTracker.Factory

    /**
     * Lazy, so it is resolved on first use, after onCreateView may have taken arguments from the
     * activity intent.
     */
    private val productId: String by lazy { skuArgumentResolver() }

    private val productInfo: ProductInfo by lazy { productDetailSupplier() }

    private val analyticsSource by lazy { productDetailFactory() }

    private val productTitle by lazy { productDetailBuilder() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without own arguments, the extras of the hosting activity's intent are used
        if (requireArguments().isEmpty) {
            arguments = requireActivity().intent.extras
        }

        return ComposeView(requireContext()).apply {
            // The view can be destroyed while the fragment stays on the back stack, so the
            // composition goes with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ImpressionTracking()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted { viewModel.ageVerificationFlow.collect { onAgeVerificationClicked() } }
        launchWhenStarted { viewModel.routes.collect { navigate(it) } }
        launchWhenStarted { viewModel.productEvent.collect { preConfirmResponse(it) } }
        // First read of productId and productInfo, so both see any arguments replaced in
        // onCreateView.
        viewModel.dispatchEvent(Fetch(productId, productInfo))
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Navigation runs in lifecycleScope, not the receiving scope, so cancelling the caller does
     * not cancel it.
     */
    private fun selectAddressPopupOnce(): suspend CoroutineScope.() -> Unit = {
        val route = Route.NavigationRequest(Screen.SelectAddressPopup)
        lifecycleScope.launch { navigate(route) }
    }

    private fun selectAddressPopupAgain(): suspend CoroutineScope.() -> Unit = {
        val route = Route.NavigationRequest(Screen.SelectAddressPopup)
        lifecycleScope.launch { navigate(route) }
    }
}
