/*
 * Listens on a flow of StoryError values and shows UI from the given StoryFragment for each one.
 * The two address errors go through StoryFragment.showBottomSheet. Age checks open a dialog whose
 * arguments are one parcelable bundle. Out-of-stock errors open a recommendations sheet built from
 * three string arguments. Each emit shows at most one fragment and keeps no state between calls.
 */
package com.melvotec.consumer.feature.story

import android.os.Bundle
import ageverification.AgeVerificationBundle
import ageverification.AgeVerificationDialogFragment
import app.analytics.Screen
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.missingaddress.DeliveryAddressStatus
import app.purchase.ui.PaywallFragment as OosRecommendationsBottomSheet

/**
 * Turns each StoryError into the sheet or dialog it needs. StoryNotFound and
 * MaxProductCountError show nothing.
 */
class StoryEventCollector(
    private val fragment: StoryFragment,
) : FlowCollector<StoryError> {
    override suspend fun emit(value: StoryError) {
        when (value) {
            // Both address errors call the same helper and pass only a different
            // DeliveryAddressStatus.
            StoryError.NoAddressSelectedError -> StoryFragment.showBottomSheet(fragment, DeliveryAddressStatus.NoAddress)
            StoryError.NotInDeliveryAreaError -> StoryFragment.showBottomSheet(fragment, DeliveryAddressStatus.NotInDeliveryArea)
            is StoryError.AgeVerificationRequired -> {
                // The age dialog goes on the parent fragment manager, while the out-of-stock sheet
                // below uses the child manager.
                val parentFragmentManager = fragment.parentFragmentManager
                val result = value.result
                val productId = result.id
                val count = result.countUpdate.newCount
                val ageVerificationRestriction = result.ageRestriction
                val trackingOrigin = value.trackingOrigin
                val dialog = AgeVerificationDialogFragment()
                val bundle = Bundle()
                // The product id, the new count from the count update, the restriction and the
                // tracking origin all travel as one AgeVerificationBundle under a single key.
                bundle.putParcelable(
                    "age_verification_bundle_key",
                    AgeVerificationBundle(productId, count, ageVerificationRestriction, trackingOrigin),
                )
                dialog.arguments = bundle
                dialog.dismissCallback = null
                // The dialog's tag is the canonical class name, so every age dialog shows under
                // the same tag.
                dialog.show(parentFragmentManager, AgeVerificationDialogFragment::class.java.canonicalName)
            }
            is StoryError.OutOfStockError -> {
                val sku = value.sku
                val priceForTracking = value.priceForTracking
                // The story slide route is passed as the screen name the sheet receives.
                val screenName = Screen.StorySlide.instance.route
                val bottomSheet = OosRecommendationsBottomSheet()
                val bundle = Bundle()
                bundle.putString("KEY_SKU", sku)
                bundle.putString("KEY_PRICE_FOR_TRACKING", priceForTracking)
                bundle.putString("KEY_SCREEN_NAME", screenName)
                bottomSheet.arguments = bundle
                bottomSheet.show(fragment.childFragmentManager, "BottomSheetOosRecommendations")
            }

            StoryError.StoryNotFound,
            is StoryError.MaxProductCountError -> Unit
        }
    }
}
