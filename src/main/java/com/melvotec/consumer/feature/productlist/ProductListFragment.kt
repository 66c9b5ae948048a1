package com.melvotec.consumer.feature.productlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import ageverification.AgeVerificationDialogFragment
import dialog.InfoDialogFragment
import app.ui.extensions.launchWhenStarted
import app.inject.InjectedFragment
import app.inject.ProductListCollector
import kotlinx.coroutines.flow.collectLatest
import app.purchase.ui.PaywallFragment

class ProductListFragment : InjectedFragment() {

    private val viewModel by viewModels<ProductListViewModel>()

    /**
     * Lazy because requireActivity() throws before the fragment is attached; once built, the same
     * dialog instance is reused for every later event.
     */
    private val unavailableDialog =
        lazy<InfoDialogFragment> { NotAvailableDialogFragment().apply { builder = NotAvailableDialogBuilder(requireActivity()) } }

    private val restrictionDialog =
        lazy<InfoDialogFragment> {
            RestrictionDialogFragment().apply {
                builder = RestrictionDialogBuilder(requireActivity())
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        launchWhenStarted(ProductListCollector(this, null))
        launchWhenStarted {
            // collectLatest cancels handling of an earlier event when a newer one arrives; events
            // whose consume() returns null are skipped.
            viewModel.eventFlow.collectLatest { value ->
                value?.consume()?.let { event ->
                    when (event) {
                        is ProductListError.AgeVerificationRequired -> {
                            AgeVerificationDialogFragment.newInstance(
                                productId = event.result.id,
                                count = event.result.countUpdate.amount,
                                ageVerificationRestriction = event.result.ageRestriction,
                                trackingOrigin = event.trackingOrigin,
                            ).show(childFragmentManager, AgeVerificationDialogFragment::class.java.canonicalName)
                        }

                        is ProductListError.OutOfStockError -> {
                            PaywallFragment.newInstance(
                                sku = event.sku,
                                priceForTracking = event.priceForTracking,
                                screenName = event.screenName,
                            ).show(childFragmentManager, "BottomSheetOosRecommendations")
                        }

                        // These two dialogs go on the activity's fragment manager, unlike the age
                        // and paywall sheets, which use childFragmentManager.
                        ProductListError.NoAddressSelectedError -> restrictionDialog.value.showDialog(requireActivity().supportFragmentManager)
                        ProductListError.NotInDeliveryAreaError -> unavailableDialog.value.showDialog(requireActivity().supportFragmentManager)
                    }
                }
            }
        }
        launchWhenStarted {
            viewModel.feeNotifications.collect { alert ->
                viewModel.onEvent(ProductListEvent.FeeAlertReceived(alert))
            }
        }
        // Bound to viewLifecycleOwner so the callback is removed with the view; while it is
        // registered, back presses go to the view model.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onEvent(ProductListEvent.BackPressed)
        }
        val composeView = ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // on window detach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                ProductListContent(
                    screen = viewModel.screen.collectAsState().value,
                    onEvent = viewModel::onEvent,
                )
            }
        }
        // Sent on every view creation, so a recreated view loads again.
        viewModel.onEvent(ProductListEvent.Load)

        return composeView
    }
}
