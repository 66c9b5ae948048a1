package com.melvotec.consumer.feature.story

import android.os.Bundle
import ageverification.AgeVerificationBundle
import ageverification.AgeVerificationDialogFragment
import app.analytics.Screen
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.missingaddress.DeliveryAddressStatus
import recommendations.OosRecommendationsBottomSheet

/**
 * Turns each StoryError into the sheet or dialog it needs. StoryNotFoundError and
 * MaxProductCountError show nothing.
 */
class StoryEventCollector(
    private val fragment: StoryFragment,
) : FlowCollector<StoryError> {
    override suspend fun emit(value: StoryError) {
        when (value) {
            StoryError.NoAddressSelectedError -> fragment.showBottomSheet(DeliveryAddressStatus.NoAddress)
            StoryError.NotInDeliveryAreaError -> fragment.showBottomSheet(DeliveryAddressStatus.NotInDeliveryArea)
            is StoryError.AgeVerificationRequiredError -> {
                val parentFragmentManager = fragment.parentFragmentManager
                val result = value.result
                val productId = result.productId
                val price = result.price.amount
                val ageVerificationRestriction = result.ageVerificationRestriction
                val trackingOrigin = value.trackingOrigin
                val dialog = AgeVerificationDialogFragment()
                val bundle = Bundle()
                // Bundle values are looked up by key string, so renaming a key here breaks
                // whatever reads it.
                bundle.putParcelable(
                    "age_verification_bundle_key",
                    AgeVerificationBundle(price, ageVerificationRestriction, trackingOrigin, productId),
                )
                dialog.arguments = bundle
                dialog.listener = null
                // Shown on the parent fragment manager, while the out-of-stock sheet uses this
                // fragment's child manager.
                dialog.show(parentFragmentManager, AgeVerificationDialogFragment::class.java.canonicalName)
            }
            is StoryError.OutOfStockError -> {
                val sku = value.sku
                val priceForTracking = value.priceForTracking
                val screenName = Screen.Story.name
                val bottomSheet = OosRecommendationsBottomSheet()
                val bundle = Bundle()
                // Keys are plain strings and must match the ones the sheet reads.
                bundle.putString("KEY_SKU", sku)
                bundle.putString("KEY_PRICE_FOR_TRACKING", priceForTracking)
                bundle.putString("KEY_SCREEN_NAME", screenName)
                bottomSheet.arguments = bundle
                bottomSheet.show(fragment.childFragmentManager, "BottomSheetOosRecommendations")
            }

            is StoryError.StoryNotFoundError,
            StoryError.MaxProductCountError -> Unit
        }
    }
}
