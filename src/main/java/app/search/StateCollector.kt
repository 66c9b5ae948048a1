/*
 * Renders each search view state onto the fragment's views and reacts to one-shot alerts. collect
 * listens to the view model's state flow for as long as its coroutine runs. For each state it sets
 * the visibility of the promo, scroll, header and category views, re-renders the toolbar search,
 * and consumes any pending alert to show a snackbar or dialog. The fragment's binding must be
 * non-null whenever a state arrives, or the double-bang throws.
 */
package app.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import ageverification.AgeVerificationBundle
import ageverification.AgeVerificationDialogFragment
import app.analytics.Screen
import app.checkout.missingaddress.DeliveryAddressStatus
import app.checkout.missingaddress.MissingAddressDialogFragment
import app.feedback.snackbar.FeedbackMessage
import app.purchase.ui.PaywallFragment
import com.melvotec.consumer.feature.search.SearchAlert
import com.melvotec.consumer.feature.search.SearchFragment
import kotlinx.coroutines.launch
import ui.toolbarsearch.ToolbarSearchState

/**
 * Collects ViewState flow and updates UI.
 * Single Responsibility: Manage reactive state-to-UI updates.
 */
class StateCollector(
    private val fragment: SearchFragment
) {
    suspend fun collect() {
        fragment.viewModel.viewStateMirror.collect { viewState ->
            val binding = fragment.binding!!
            val listingState = viewState.listingState
            val isQueryManuallyInputted: Boolean? = viewState.isQueryManuallyInputted
            val isInSearchMode: Boolean = viewState.isInSearchMode
            val query: String? = viewState.query

            // Promo component
            binding.promoComposeView.visibility =
                if (listingState.items.isEmpty() && query != null && query.isNotBlank() && !viewState.isLoadingSearch && isInSearchMode) {
                    // The promo shows only after a non-blank search has finished loading in search
                    // mode with no results; a query of "  " fails isNotBlank and hides it.
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // Scroll view
            binding.scrollView.visibility = when {
                // The scroll view and the header are mutually exclusive: an empty listing shows
                // the scroll view, and any item shows the header instead.
                listingState.items.isEmpty() -> View.VISIBLE
                else -> View.GONE
            }

            // Header component
            binding.headerComposeView.visibility = when {
                listingState.items.isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            }

            // Category component
            val componentCategories = viewState.categoryComponentState

            when {
                // With no category state or no category items, the category view's visibility is
                // not touched, so it keeps whatever an earlier state set.
                componentCategories == null || componentCategories.items.isEmpty() -> {}
                // Categories appear only on the idle screen, which means no results, a null or
                // empty query, and not in search mode.
                viewState.listingState.items.isEmpty() && (query.isNullOrEmpty()) && !isInSearchMode -> {
                    binding.categoryView.visibility = View.VISIBLE
                    binding.categoryView.render(componentCategories)
                }

                else -> {
                    binding.categoryView.visibility = View.GONE
                }
            }

            // Toolbar search
            binding.toolbarSearch.render(
                ToolbarSearchState(
                    isCancelButtonVisible = isInSearchMode,
                    query = when (isQueryManuallyInputted) {
                        // While the user types, the toolbar keeps its own current text so the
                        // field is not overwritten mid-input. A null or false flag uses the
                        // state's query instead and sets triggerListener to false.
                        true -> binding.toolbarSearch.state?.query ?: ""
                        else -> query ?: ""
                    },
                    triggerListener = isQueryManuallyInputted ?: false
                )
            )

            // Alerts
            when (val alert = viewState.alert?.consume()) {
                // A null alert from consume() falls through to the Unit branch, so nothing is
                // shown.
                SearchAlert.NoAddressSelectedError -> showMissingAddress(DeliveryAddressStatus.NoAddress)
                SearchAlert.NotInDeliveryAreaError -> showMissingAddress(DeliveryAddressStatus.NotInDeliveryArea)

                is SearchAlert.MaxProductCountError -> fragment.lifecycleScope.launch {
                    fragment.flinkSnackbarHost.show(FeedbackMessage.Error(alert.text), dismissDialogIfExists = true)
                }

                is SearchAlert.StorageFeeAddedAlert -> fragment.lifecycleScope.launch {
                    fragment.flinkSnackbarHost.show(FeedbackMessage.Error(alert.text), dismissDialogIfExists = true)
                }

                is SearchAlert.AgeVerificationRequired -> AgeVerificationDialogFragment().also { dialog ->
                    val bundle = Bundle().apply {
                        // The dialog receives the product id, the updated count, the age
                        // restriction and the tracking origin, packed into one parcelable under a
                        // single key.
                        putParcelable(
                            "age_verification_bundle_key",
                            AgeVerificationBundle(
                                alert.result.id,
                                alert.result.countUpdate.newCount,
                                alert.result.ageRestriction,
                                alert.trackingOrigin
                            )
                        )
                    }
                    dialog.arguments = bundle
                    dialog.dismissCallback = null
                    dialog.show(fragment.childFragmentManager, AgeVerificationDialogFragment::class.java.canonicalName)
                }

                is SearchAlert.OutOfStockError -> {
                    PaywallFragment().apply {
                        arguments = Bundle().apply {
                            putString("KEY_SKU", alert.sku)
                            putString("KEY_PRICE_FOR_TRACKING", alert.priceForTracking)
                            putString("KEY_SCREEN_NAME", alert.screenName)
                        }
                    }.show(fragment.childFragmentManager, "BottomSheetOosRecommendations")
                }

                null -> Unit
            }
        }
    }

    private fun showMissingAddress(status: DeliveryAddressStatus) {
        // This dialog uses the activity's fragment manager rather than the fragment's child
        // manager, and its callback does nothing.
        MissingAddressDialogFragment(type = status, originScreen = Screen.Search.instance, callback = { })
            .showDialog(fragment.requireActivity().supportFragmentManager)
    }
}
