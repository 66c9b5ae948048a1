/*
 * Shows one product in a Compose screen driven by ProductDetailViewModel, and turns the view
 * model's one-off effects into snackbars, sheets, a paywall and navigation. onCreateView settles
 * the arguments before onViewCreated reads the lazy productId and origin. onViewCreated then
 * starts loops over commands, routes and fee notifications, and dispatches Fetch. Snackbars go
 * through a SnackbarHostState that is shared with the composed screen. Both missing-address sheets
 * lead to the same address-selection route.
 */
package com.melvotec.consumer.feature.productdetail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.melvotec.consumer.commonsui.base.Route
import app.analytics.Tracker
import app.checkout.missingaddress.DeliveryAddressStatus
import app.checkout.missingaddress.MissingAddressDialogFragment
import app.deleteaccount.state.Fetch
import app.deleteaccount.state.NoAddressSelectedError
import app.deleteaccount.state.NotInDeliveryAreaError
import app.deleteaccount.state.OnFavoriteConfirmationMessageActionClicked
import app.deleteaccount.state.OnFavoriteConfirmationMessageDismissed
import app.deleteaccount.state.OnFeeAlert
import app.deleteaccount.state.OnPause
import app.deleteaccount.state.OutOfStockError
import app.deleteaccount.state.ShowFavoriteConfirmation
import app.deleteaccount.state.ShowMessage
import app.ui.extensions.launchWhenStarted
import com.melvotec.consumer.library.navawareroute.models.ProductTrackingOriginDto
import com.melvotec.consumer.library.navawareroute.models.toTrackingOrigin
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.feed.ui.FeedScreen
import app.feed.ui.ProductDetailViewModel
import app.feed.ui.ProductHiltFragment
import app.navigation.RouteToDestinationMapper
import app.navigation2.ProductDetail
import app.purchase.ui.PaywallFragment
import app.snackbar.SnackbarHost
import app.analytics.Screen

class ProductDetailFragment : ProductHiltFragment() {

    internal val viewModel: ProductDetailViewModel by viewModels()

    @Inject
    lateinit var router: RouteToDestinationMapper

    @Inject
    lateinit var tracker: SnackbarHost

    @Inject
    lateinit var productTrackerFactory: Tracker

    @Inject
    lateinit var moshi: Moshi

    /** The screen's snackbars: the favourite confirmation and the view model's messages. */
    private val snackbarHostState = SnackbarHostState()

    /**
     * Read lazily, and first in onViewCreated, so it sees the arguments after the fallback in
     * onCreateView; a missing "productId" throws IllegalStateException.
     */
    private val productId: String by lazy { checkNotNull(requireArguments().getString("productId")) }

    /**
     * Where the product was opened from: the "originScreen" argument (the tracking origin as JSON,
     * as the product's internal link carries it); without one the origin is unspecified.
     */
    private val productInfo: ProductDetail by lazy {
        // A null parse result falls back to Unspecified, just as an absent argument does.
        requireArguments().getString("originScreen")
            ?.let { moshi.adapter(ProductTrackingOriginDto::class.java).fromJson(it)?.toTrackingOrigin() }
            ?: ProductDetail.Unspecified
    }

    /** The missing-address sheets: no address chosen, and an address outside the delivery area. */
    private val analyticsSource by lazy {
        // Built once on first use and reused for every NoAddressSelectedError; its callback runs
        // the address-selection block in lifecycleScope.
        MissingAddressDialogFragment(DeliveryAddressStatus.NoAddress, Screen.ProductDetail.instance) { lifecycleScope.launch(block = selectAddressPopupOnce()) }
    }

    private val productTitle by lazy {
        // Used for NotInDeliveryAreaError; its callback runs selectAddressPopupAgain, which
        // reaches the same route as the sheet above.
        MissingAddressDialogFragment(DeliveryAddressStatus.NotInDeliveryArea, Screen.ProductDetail.instance) { lifecycleScope.launch(block = selectAddressPopupAgain()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without own arguments, the extras of the hosting activity's intent are used
        if (arguments?.isEmpty != false) {
            // The check is true when arguments are null or empty, as for a fragment declared in
            // the activity layout; an intent without extras gives an empty Bundle, so the later
            // productId read fails.
            arguments = requireActivity().intent.extras ?: Bundle()
        }

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ImpressionTracking()
            }
        }
    }

    @Composable
    private fun ImpressionTracking() {
        // This is the same snackbarHostState that showEffect writes to, so its snackbars appear in
        // this screen.
        FeedScreen(viewModel, snackbarHostState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are three separate coroutines, so waiting on one source does not hold up the other
        // two.
        viewLifecycleOwner.launchWhenStarted { for (effect in viewModel.commandChannel) showEffect(effect) }
        viewLifecycleOwner.launchWhenStarted { viewModel.routeFlow.collect { it.navigate(this@ProductDetailFragment) } }
        // Fee notifications go back into the view model as OnFeeAlert events instead of being
        // shown here.
        viewLifecycleOwner.launchWhenStarted { viewModel.feeNotifications.collect { viewModel.dispatchEvent(OnFeeAlert(it)) } }
        // Runs on each view creation, so coming back from the back stack fetches again.
        viewModel.dispatchEvent(Fetch(productId, productInfo))
        requireActivity().invalidateOptionsMenu()
    }

    override fun onPause() {
        super.onPause()
        viewModel.dispatchEvent(OnPause)
    }

    /**
     * The favourite confirmation offers the favourites list; other messages show alone. Each one
     * is shown in lifecycleScope, so the next effect is taken at once.
     */
    private fun showEffect(effect: Any) {
        // This when is a statement over Any with no else, so effects of any other type are
        // silently dropped.
        when (effect) {
            is ShowFavoriteConfirmation -> lifecycleScope.launch {
                // Suspends until the snackbar leaves; ActionPerformed means the favourites action
                // was tapped, and anything else counts as a dismissal.
                val result = snackbarHostState.showSnackbar(effect.text, getString(R.string.favorite_view_action))
                viewModel.dispatchEvent(
                    if (result == SnackbarResult.ActionPerformed) OnFavoriteConfirmationMessageActionClicked
                    else OnFavoriteConfirmationMessageDismissed
                )
            }
            is ShowMessage -> lifecycleScope.launch { snackbarHostState.showSnackbar(effect.snackbarMessage.text) }
            // an age-restricted add opens the age sheet; its confirm records the age and adds the product.
            is app.deleteaccount.state.AgeVerificationRequired -> ageverification.AgeVerificationDialogFragment().apply {
                // The age sheet gets the result's id, its new count, its age restriction and the
                // tracking origin under this key.
                arguments = Bundle().apply {
                    putParcelable("age_verification_bundle_key", ageverification.AgeVerificationBundle(
                        effect.result.id, effect.result.countUpdate.newCount, effect.result.ageRestriction, effect.trackingOrigin))
                }
            }.show(childFragmentManager, ageverification.AgeVerificationDialogFragment::class.java.canonicalName)
            // The address sheets use the activity's fragment manager, while the age sheet and the
            // paywall use the child manager.
            NoAddressSelectedError -> analyticsSource.showDialog(requireActivity().supportFragmentManager)
            NotInDeliveryAreaError -> productTitle.showDialog(requireActivity().supportFragmentManager)
            is OutOfStockError -> PaywallFragment.show(childFragmentManager, effect.sku, effect.priceForTracking, effect.screenName)
        }
    }

    /**
     * The block only starts another coroutine in lifecycleScope and then returns; the router maps
     * the request to a destination that navigates from this fragment.
     */
    private fun selectAddressPopupOnce(): suspend CoroutineScope.() -> Unit = {
        val route = Route.NavigationRequest(Screen.SelectAddressPopup.instance)
        lifecycleScope.launch { router.toDestination(route).navigate(this@ProductDetailFragment) }
    }

    /**
     * Builds the same route as selectAddressPopupOnce, for the not-in-delivery-area sheet.
     */
    private fun selectAddressPopupAgain(): suspend CoroutineScope.() -> Unit = {
        val route = Route.NavigationRequest(Screen.SelectAddressPopup.instance)
        lifecycleScope.launch { router.toDestination(route).navigate(this@ProductDetailFragment) }
    }
}
