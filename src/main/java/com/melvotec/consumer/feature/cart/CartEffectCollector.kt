package com.melvotec.consumer.feature.cart

import android.os.Bundle
import ageverification.AgeVerificationBundle
import ageverification.AgeVerificationDialogFragment
import androidx.core.os.bundleOf
import app.fees.DeliveryFeeBottomSheet
import app.fees.DeliveryFeeBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import app.navigation2.ProductDetail
import app.preorder.outofstock.ProductImpressionDialogFragment
import app.purchase.ui.PaywallFragment

class CartEffectCollector(private val fragment: CartFragment){

    suspend fun collect() {
        // collectLatest cancels the previous handler when a new effect arrives. No branch below
        // suspends, so each runs to completion.
        fragment.viewModel.eventFlowReadOnly.collectLatest {
            when(it) {
                CartEffect.NoAddressSelectedError -> {
                    // requireActivity throws if the fragment is detached when the effect arrives.
                    // Reading the lazy value creates the holder on first use.
                    fragment.fragmentHolderLazy.value.showDialog(fragment.requireActivity().supportFragmentManager)
                }
                CartEffect.NotInDeliveryAreaError -> {
                    fragment.contentLazy.value.showDialog(fragment.requireActivity().supportFragmentManager)
                }
                is CartEffect.NoOp -> {
                    ProductImpressionDialogFragment.Factory.newInstance(
                        trackingProduct = null,
                        trackingOrigin = ProductDetail.Cart(false, null)
                    )
                }
                is CartEffect.AgeVerificationRequired -> {
                    val ageVerificationDialog = AgeVerificationDialogFragment()
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "age_verification_bundle_key",
                        AgeVerificationBundle(
                            it.result.price.amount,
                            it.result.ageVerificationRestriction,
                            it.trackingOrigin,
                            it.result.productId
                        )
                    )
                    // Arguments are set before show() so that they are restored if the dialog is
                    // recreated.
                    ageVerificationDialog.arguments = bundle
                    // No result callback is needed when shown from the cart
                    ageVerificationDialog.listener = null
                    // Uses the cart fragment's child manager, so the dialog is tied to the cart's
                    // lifecycle, unlike the two activity-level dialogs above.
                    ageVerificationDialog.show(
                        fragment.childFragmentManager,
                        AgeVerificationDialogFragment::class.java.canonicalName
                    )
                }
                is CartEffect.OutOfStockError -> {
                    val oosRecommendations = PaywallFragment()
                    val bundle = Bundle()
                    bundle.putString("KEY_SKU", it.sku)
                    bundle.putString("KEY_PRICE_FOR_TRACKING", it.priceForTracking)
                    bundle.putString("KEY_SCREEN_NAME", it.screenName)
                    // The SKU, price and screen name travel as plain strings in the arguments.
                    // They are not held as fields, so they survive recreation.
                    oosRecommendations.arguments = bundle
                    oosRecommendations.show(
                        fragment.childFragmentManager,
                        "BottomSheetOosRecommendations"
                    )
                }

                is CartEffect.DeliveryFeeInfo -> {
                    // This copies every field of the fee bands state into the bottom sheet's own
                    // state type.
                    val state = DeliveryFeeBottomSheetState(
                        title = it.deliveryFeeBandsState.title,
                        detailText = it.deliveryFeeBandsState.detailText,
                        detailParams = it.deliveryFeeBandsState.detailParams,
                        subtitle = it.deliveryFeeBandsState.subtitle,
                        tableParams = it.deliveryFeeBandsState.tableParams,
                        tableTitleRes = it.deliveryFeeBandsState.tableTitleRes,
                        isPrimeLogoVisible = it.deliveryFeeBandsState.isPrimeLogoVisible,
                        isBottomInfoVisible = it.deliveryFeeBandsState.isBottomInfoVisible,
                        smallOrderFeeThreshold = it.deliveryFeeBandsState.smallOrderFeeThreshold
                    )
                    DeliveryFeeBottomSheet().apply {
                        // bundleOf throws for value types a Bundle cannot hold, so the state must
                        // be parcelable or serializable.
                        arguments = bundleOf("KEY_STATE" to state)
                        this.show(
                            fragment.childFragmentManager,
                            "DeliveryFeeInfoBottomSheetFragment_Cart"
                        )
                    }
                }
                is CartEffect.Notification,
                is CartEffect.GenericSnackbar -> {
                }
            }
        }
    }
}
