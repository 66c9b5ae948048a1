/*
 * Reacts to one-off FavoritesEffect values from the favorites screen by showing UI on the
 * fragment: an age-verification dialog after checkout, error snackbars, an out-of-stock bottom
 * sheet, or the emptyState and footerView sheets. The checkout and out-of-stock dialogs go on the
 * fragment's child fragment manager, while the no-address and delivery-area sheets go on the
 * activity's fragment manager. Snackbars are shown from inside a coroutine launched in the
 * fragment's lifecycleScope.
 */
package app.favorites.handlers

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import ageverification.AgeVerificationBundle
import ageverification.AgeVerificationDialogFragment
import app.feedback.snackbar.FeedbackMessage
import app.purchase.ui.PaywallFragment
import com.melvotec.consumer.feature.favorites.FavoritesEffect
import com.melvotec.consumer.feature.favorites.FavoritesFragment
import kotlinx.coroutines.launch

class FavoritesAlertHandler(
    private val fragment: FavoritesFragment,
) : Function1<FavoritesEffect, Unit> {
    override fun invoke(alert: FavoritesEffect) {
        when (alert) {
            is FavoritesEffect.CheckoutResult -> {
                // The bundle carries the checkout result's updated count, age restriction and id
                // plus the effect's tracking origin, all under one key.
                AgeVerificationDialogFragment().apply {
                    arguments =
                        Bundle().apply {
                            putParcelable(
                                "age_verification_bundle_key",
                                AgeVerificationBundle(
                                    alert.result.countUpdate.count,
                                    alert.result.ageRestriction,
                                    alert.trackingOrigin,
                                    alert.result.id,
                                ),
                            )
                        }
                    dismissCallback = null
                }.show(
                    fragment.childFragmentManager,
                    AgeVerificationDialogFragment::class.java.canonicalName,
                )
            }

            is FavoritesEffect.FeeNotification ->
                fragment.lifecycleScope.launch {
                    // FeeNotification and MaxProductCountError take the same path and differ only
                    // in the message text; both pass true alongside the error.
                    fragment.flinkSnackbarHost.show(
                        FeedbackMessage.Error(
                            alert.message,
                        ), true,
                    )
                }
            is FavoritesEffect.MaxProductCountError ->
                fragment.lifecycleScope.launch {
                    fragment.flinkSnackbarHost.show(
                        FeedbackMessage.Error(alert.message),
                        true,
                    )
                }
            is FavoritesEffect.OutOfStockError ->
                PaywallFragment()
                    .apply {
                        arguments =
                            Bundle().apply {
                                // The sheet gets its SKU, tracking price and screen name as string
                                // arguments and is shown under the fixed tag
                                // BottomSheetOosRecommendations.
                                putString("KEY_SKU", alert.sku)
                                putString("KEY_PRICE_FOR_TRACKING", alert.priceForTracking)
                                putString("KEY_SCREEN_NAME", alert.screenName)
                            }
                    }.show(
                        fragment.childFragmentManager,
                        "BottomSheetOosRecommendations",
                    )

            // Both sheets are taken from holders on the fragment through value and shown on the
            // activity's fragment manager.
            FavoritesEffect.NoAddressSelectedError ->
                fragment.emptyState.value
                    .show(fragment.requireActivity().supportFragmentManager)

            FavoritesEffect.NotInDeliveryAreaError ->
                fragment.footerView.value
                    .show(fragment.requireActivity().supportFragmentManager)
        }
    }
}
