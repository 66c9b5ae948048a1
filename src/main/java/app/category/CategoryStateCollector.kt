/*
 * Collects checkout error events from the fragment's checkout view model and turns each into UI: a
 * dialog, a bottom sheet or a snackbar. collect wraps the events in an event flow via FlowUtils
 * and passes every value to NavigationCollector, which dispatches on the CheckoutError subtype.
 * collect suspends for as long as that flow keeps emitting.
 */
package app.category

import android.os.Bundle
import ageverification.AgeVerificationBundle
import ageverification.AgeVerificationDialogFragment
import app.category.detail.CheckoutError
import app.checkout.missingaddress.DeliveryAddressStatus
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import app.flow2.FlowUtils
import app.purchase.ui.PaywallFragment
import com.melvotec.consumer.feature.category.CategoryFragment

class CategoryStateCollector(private val fragment: CategoryFragment) {
    suspend fun collect() {
        val eventFlow = FlowUtils.toEventFlow(fragment.checkoutViewModel.events)
        eventFlow.flow.collect(NavigationCollector(fragment))
    }

    class NavigationCollector(private val fragment: CategoryFragment) :
        FlowCollector2<CheckoutError> {
        override suspend fun emit(value: CheckoutError) {
            // ScrollToIndex produces no UI action in this collector; every other case opens a
            // dialog, sheet or snackbar.
            when (value) {
                is CheckoutError.ScrollToIndex -> Unit
                is CheckoutError.AgeVerificationRequired -> {
                    // The age verification dialog gets its data as one parcelable under
                    // age_verification_bundle_key, built from the result's new count, age
                    // restriction and id plus the tracking origin.
                    AgeVerificationDialogFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "age_verification_bundle_key",
                                AgeVerificationBundle(
                                    currentAgeVerifiedCount = value.result.countUpdate.newCount,
                                    ageRestriction = value.result.ageRestriction,
                                    trackingOrigin = value.trackingOrigin,
                                    countEventId = value.result.id
                                )
                            )
                        }
                        listener = null
                    }.show(
                        fragment.parentFragmentManager,
                        AgeVerificationDialogFragment::class.java.canonicalName
                    )
                }

                is CheckoutError.OutOfStockError -> {
                    // Out-of-stock opens a PaywallFragment bottom sheet on the child fragment
                    // manager, carrying sku, tracking price and screen name as string arguments.
                    PaywallFragment().apply {
                        arguments = Bundle().apply {
                            putString("KEY_SKU", value.sku)
                            putString("KEY_PRICE_FOR_TRACKING", value.priceForTracking)
                            putString("KEY_SCREEN_NAME", value.screenName)
                        }
                    }.show(fragment.childFragmentManager, "BottomSheetOosRecommendations")
                }

                is CheckoutError.MaxProductCountError -> {
                    // Max product count errors show their text as a snackbar.
                    fragment.showSnackbar(value.text)
                }

                // The two address errors are objects matched by equality, and each maps to the
                // matching DeliveryAddressStatus bottom sheet.
                CheckoutError.NoAddressSelectedError -> {
                    fragment.showBottomSheet(DeliveryAddressStatus.NoAddress)
                }

                CheckoutError.NotInDeliveryAreaError -> {
                    fragment.showBottomSheet(DeliveryAddressStatus.NotInDeliveryArea)
                }
            }
        }
    }
}
