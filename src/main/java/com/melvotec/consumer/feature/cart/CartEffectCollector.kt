/*
 * Turns the cart view model's effect stream into UI: each CartEffect is matched and, for most
 * kinds, a dialog or bottom sheet is built, given its arguments and shown. collect suspends for as
 * long as the stream runs, so it has to be launched from a coroutine. Address sheets go to the
 * activity's fragment manager, while the age, out-of-stock and fee sheets go to the cart
 * fragment's child manager and so belong to that fragment.
 */
package com.melvotec.consumer.feature.cart

import android.os.Bundle
import ageverification.AgeVerificationBundle
import ageverification.AgeVerificationDialogFragment
import androidx.core.os.bundleOf
import app.fees.DeliveryFeeBottomSheet
import app.fees.DeliveryFeeBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import app.navigation2.ProductDetail
import app.analytics.Screen
import app.checkout.missingaddress.DeliveryAddressStatus
import app.checkout.missingaddress.MissingAddressDialogFragment
import com.melvotec.consumer.commonsui.base.Route
import app.purchase.ui.PaywallFragment

/**
 * Keeps only the fragment, which supplies the effect stream, the activity and the child fragment
 * manager.
 */
class CartEffectCollector(private val fragment: CartFragment){

    // The missing-address sheet, as the deals tab shows it: its button opens the address search.
    private fun missingAddressDialog(status: DeliveryAddressStatus) =
        MissingAddressDialogFragment(status, Screen.Cart.instance) {
            // The activity is looked up when the button is pressed, not when the sheet is built,
            // so it is read at the moment of navigation.
            Route.AddressSearch(Screen.Cart.instance).navigate(fragment.requireActivity())
        }

    suspend fun collect() {
        // collectLatest cancels the handling of an effect still in progress when a newer one
        // arrives, then handles the newer one.
        fragment.viewModel.effects.collectLatest {
            // The branches cover every CartEffect subtype, the two nested Notification kinds
            // through their shared parent.
            when(it) {
                CartEffect.NoAddressSelectedError -> {
                    // requireActivity throws if the fragment is detached when the effect arrives.
                    missingAddressDialog(DeliveryAddressStatus.NoAddress).showDialog(fragment.requireActivity().supportFragmentManager)
                }
                CartEffect.NotInDeliveryAreaError -> {
                    // Same sheet as above with the out-of-area status, and it likewise needs the
                    // fragment to be attached.
                    missingAddressDialog(DeliveryAddressStatus.NotInDeliveryArea).showDialog(fragment.requireActivity().supportFragmentManager)
                }
                is CartEffect.NoOp -> Unit
                is CartEffect.AgeVerificationRequired -> {
                    val ageVerificationDialog = AgeVerificationDialogFragment()
                    val bundle = Bundle()
                    // The parcel carries the item id, the count the item would have after the
                    // update, the age restriction and where the request came from.
                    bundle.putParcelable(
                        "age_verification_bundle_key",
                        AgeVerificationBundle(
                            it.result.id,
                            it.result.countUpdate.newCount,
                            it.result.ageRestriction,
                            it.trackingOrigin
                        )
                    )
                    ageVerificationDialog.arguments = bundle
                    // No result callback is needed when shown from the cart
                    ageVerificationDialog.dismissCallback = null
                    // The class's canonical name serves as the tag, so the dialog can be looked up
                    // again in the child manager by that name.
                    ageVerificationDialog.show(
                        fragment.childFragmentManager,
                        AgeVerificationDialogFragment::class.java.canonicalName
                    )
                }
                is CartEffect.OutOfStockError -> {
                    val oosRecommendations = PaywallFragment()
                    val bundle = Bundle()
                    // Each value goes in under its own string key, and all three come straight
                    // from the effect.
                    bundle.putString("KEY_SKU", it.sku)
                    bundle.putString("KEY_PRICE_FOR_TRACKING", it.priceForTracking)
                    bundle.putString("KEY_SCREEN_NAME", it.screenName)
                    oosRecommendations.arguments = bundle
                    oosRecommendations.show(
                        fragment.childFragmentManager,
                        "BottomSheetOosRecommendations"
                    )
                }

                is CartEffect.DeliveryFeeInfo -> {
                    // Copies the nine fields of the band state one by one into the sheet's own
                    // state type.
                    val state = DeliveryFeeBottomSheetState(
                        title = it.deliveryFeeBandsState.title,
                        detailText = it.deliveryFeeBandsState.detailText,
                        detailParams = it.deliveryFeeBandsState.detailParams,
                        subtitle = it.deliveryFeeBandsState.subtitle,
                        tableParams = it.deliveryFeeBandsState.tableParams,
                        tableTitle = it.deliveryFeeBandsState.tableTitle,
                        isPrimeLogoVisible = it.deliveryFeeBandsState.isPrimeLogoVisible,
                        isBottomInfoVisible = it.deliveryFeeBandsState.isBottomInfoVisible,
                        smallOrderFeeThreshold = it.deliveryFeeBandsState.smallOrderFeeThreshold
                    )
                    DeliveryFeeBottomSheet().apply {
                        // bundleOf throws IllegalArgumentException unless the state is a type a
                        // Bundle can hold, such as Parcelable or Serializable.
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
