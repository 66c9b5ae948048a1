/*
 * Turns each effect from the product detail view model into one piece of UI on the product detail
 * fragment: an age-verification dialog, an address dialog, an out-of-stock bottom sheet, a
 * snackbar, or a logged error. Values arrive one at a time through emit, which
 * AgeVerificationFlowLambda feeds from the view model's command channel. Dialogs and sheets are
 * shown straight away through a fragment manager. Snackbars and the error check are started as
 * coroutines in the fragment's lifecycle scope, so emit returns without waiting for them.
 */
package app.feed.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.checkout.missingaddress.MissingAddressDialogFragment
import ageverification.AgeVerificationBundle
import ageverification.AgeVerificationDialogFragment
import app.callbacks.IndexedCallback
import app.deleteaccount.state.AgeVerificationRequired
import app.deleteaccount.state.EmptyMessage
import app.deleteaccount.state.NoAddressSelectedError
import app.deleteaccount.state.NotInDeliveryAreaError
import app.deleteaccount.state.OutOfStockError
import app.deleteaccount.state.PdpEffect
import app.deleteaccount.state.ShowFavoriteConfirmation
import app.deleteaccount.state.ShowMessage
import app.feedback.snackbar.FeedbackMessage
import app.logging.Logger
import app.navigation2.ProductDetail as TrackingOrigin
import app.purchase.ui.PaywallFragment
import com.melvotec.consumer.feature.productdetail.R
import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AgeVerificationEmitter(
  private val fragment: ProductDetailFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Anything that is not a PdpEffect makes this cast throw ClassCastException, which ends
        // the collecting coroutine; effect types with no branch below are ignored.
        val effect = value as PdpEffect
        when (effect) {
            is AgeVerificationRequired -> {
                val dto = effect.result
                val fm = fragment.childFragmentManager
                val ageRestriction = dto.ageRestriction
                val sku = dto.id
                val cartCount = dto.countUpdate.value
                // The current productInfo value must be a ProductDetail tracking origin; a null or
                // any other type makes this cast throw before the dialog is built.
                val productDetail = fragment.productInfo.value as TrackingOrigin
                val bundle = AgeVerificationBundle(
                    cartCount = cartCount,
                    ageRestriction = ageRestriction,
                    productDetail = productDetail,
                    offerId = sku
                )
                val dialog = AgeVerificationDialogFragment()
                val args = Bundle()
                // The dialog reads its data back from its arguments under this exact key, so the
                // key must match on both sides.
                args.putParcelable("age_verification_bundle_key", bundle)
                dialog.setArguments(args)
                dialog.dismissCallback = null
                // The dialog is added to the child fragment manager with the class's canonical
                // name as its tag, so it lives inside this fragment rather than the activity.
                dialog.show(fm, AgeVerificationDialogFragment::class.java.getCanonicalName())
            }
            // Both address errors show their dialog on the activity's fragment manager, taking it
            // from a different fragment property: analyticsSource here and productTitle in the
            // next branch.
            NoAddressSelectedError -> {
                val dialogFragment = fragment.analyticsSource.value as MissingAddressDialogFragment
                val fm = fragment.requireActivity().getSupportFragmentManager()
                dialogFragment.showDialog(fm)
            }
            NotInDeliveryAreaError -> {
                val dialogFragment = fragment.productTitle.value as MissingAddressDialogFragment
                val fm = fragment.requireActivity().getSupportFragmentManager()
                dialogFragment.showDialog(fm)
            }
            is OutOfStockError -> {
                val sku = effect.sku
                val price = effect.priceForTracking
                val screenName = effect.screenName
                val paywall = PaywallFragment()
                val args = Bundle()
                // The paywall sheet gets its SKU, tracking price and screen name as string
                // arguments under these keys.
                args.putString("KEY_SKU", sku)
                args.putString("KEY_PRICE_FOR_TRACKING", price)
                args.putString("KEY_SCREEN_NAME", screenName)
                paywall.setArguments(args)
                paywall.show(fragment.childFragmentManager, "BottomSheetOosRecommendations")
            }
            is ShowFavoriteConfirmation -> {
                // The confirmation snackbar carries the effect's text and the localized view-cart
                // label as its action text.
                val message = FeedbackMessage.Confirmation(effect.text, fragment.getString(R.string.view_cart))
                val retryAction = ProductFragmentCallback(fragment, 0)
                val callback = ProductFragmentNavigation(fragment, 0)
                val scope = fragment.lifecycleScope
                // Launching in lifecycleScope cancels the snackbar work once the fragment's
                // lifecycle is destroyed, and keeps emit from suspending until the snackbar is
                // done.
                scope.launch { SnackbarResultHandler(fragment, message, retryAction, callback) }
            }
            is ShowMessage -> {
                val snackbarMessage = effect.snackbarMessage
                // Unlike the favorite branch, a plain message gets a fixed indexed callback and a
                // no-op function rather than fragment-bound navigation.
                val retryAction = IndexedCallback(1)
                val callback = NoOpFunction()
                val scope = fragment.lifecycleScope
                scope.launch { SnackbarResultHandler(fragment, snackbarMessage, retryAction, callback) }
            }
            is EmptyMessage -> {
                // An EmptyMessage is logged as an event error before SnapshotHostCheck runs in the
                // lifecycle scope.
                Logger.log("PDP, EVENT ERROR")
                val scope = fragment.lifecycleScope
                scope.launch { SnapshotHostCheck(fragment) }
            }
        }
    }
}
