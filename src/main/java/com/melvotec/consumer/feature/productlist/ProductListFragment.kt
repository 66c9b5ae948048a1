/*
 * Shows the product list as a Compose screen driven by ProductListViewModel. While the fragment is
 * started, it collects one-shot error events from the view model and opens the matching sheet or
 * dialog: age verification, out-of-stock recommendations, or the missing-address sheet. Fee
 * notifications and back presses go back into the view model as events. When the view is created
 * it sends Load, so each new view asks for a fresh load.
 */
package com.melvotec.consumer.feature.productlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import ageverification.AgeVerificationBundle
import ageverification.AgeVerificationDialogFragment
import app.checkout.missingaddress.DeliveryAddressStatus
import app.checkout.missingaddress.MissingAddressDialogFragment
import app.ui.extensions.launchWhenStarted
import app.inject.InjectedFragment
import app.inject.ProductListCollector
import app.purchase.ui.PaywallFragment
import app.productlist.ProductListRoute
import kotlinx.coroutines.flow.collectLatest

class ProductListFragment : InjectedFragment() {

    /**
     * The view model is scoped to this fragment, so it survives view recreation but not removal of
     * the fragment.
     */
    internal val viewModel by viewModels<ProductListViewModel>()

    /**
     * The missing-address sheet for an add refused for want of an address or outside the delivery
     * area; its button sends SelectAddressClicked (the address search).
     */
    private fun addressDialog(status: DeliveryAddressStatus) =
        MissingAddressDialogFragment(status, app.analytics.Screen.ProductList.instance) {
            viewModel.onEvent(ProductListEvent.SelectAddressClicked)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        launchWhenStarted(ProductListCollector(this))
        launchWhenStarted {
            // collectLatest drops handling of an older value when a newer one arrives. Nothing is
            // shown when the value is null or consume() returns null.
            viewModel.eventFlow.collectLatest { value ->
                value?.consume()?.let { event ->
                    when (event) {
                        is ProductListError.AgeVerificationRequired -> {
                            // The dialog gets its data as a parcelable under
                            // "age_verification_bundle_key": product id, new count, age
                            // restriction and tracking origin. It is shown on the child fragment
                            // manager, so it belongs to this fragment.
                            AgeVerificationDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable(
                                        "age_verification_bundle_key",
                                        AgeVerificationBundle(
                                            productId = event.result.id,
                                            count = event.result.countUpdate.newCount,
                                            restriction = event.result.ageRestriction,
                                            trackingOrigin = event.trackingOrigin,
                                        ),
                                    )
                                }
                            }.show(childFragmentManager, AgeVerificationDialogFragment::class.java.canonicalName)
                        }

                        is ProductListError.OutOfStockError -> {
                            PaywallFragment.newInstance(
                                sku = event.sku,
                                priceForTracking = event.priceForTracking,
                                screenName = event.screenName,
                            ).show(childFragmentManager, "BottomSheetOosRecommendations")
                        }

                        // The address sheets go on the activity's fragment manager, unlike the two
                        // sheets above, which use childFragmentManager.
                        ProductListError.NoAddressSelectedError -> addressDialog(DeliveryAddressStatus.NoAddress).showDialog(requireActivity().supportFragmentManager)
                        ProductListError.NotInDeliveryAreaError -> addressDialog(DeliveryAddressStatus.NotInDeliveryArea).showDialog(requireActivity().supportFragmentManager)
                    }
                }
            }
        }
        launchWhenStarted {
            // Each fee alert is sent to the view model as a FeeAlertReceived event.
            viewModel.feeNotifications.collect { alert ->
                viewModel.onEvent(ProductListEvent.FeeAlertReceived(alert))
            }
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. While it
        // is active, back presses go to the view model as Back.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onEvent(ProductListEvent.Back)
        }
        val composeView = ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which here
            // is the fragment view's lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                ProductListRoute(viewModel)
            }
        }
        // Load is sent on every onCreateView, so a recreated view triggers another load.
        viewModel.onEvent(ProductListEvent.Load)

        return composeView
    }
}
