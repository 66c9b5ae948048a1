/*
 * Turns the one-shot alert carried on each collection-detail state into UI on the given fragment.
 * It is handed to the fragment's state flow, and for each emitted state it consumes the pending
 * alert, then shows an age-verification dialog, a paywall, an error snackbar or a missing-address
 * dialog. Dialogs attach to the fragment's child fragment manager, except the address dialogs,
 * which use the activity's manager. Choosing an address in those dialogs is reported back to the
 * fragment's view model.
 */
package app.cart.view

import ageverification.AgeVerificationDialogFragment
import androidx.lifecycle.lifecycleScope
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailAlert
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailEvent
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment
import app.feedback.snackbar.FeedbackMessage
import app.purchase.ui.PaywallFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import android.os.Bundle
import ageverification.AgeVerificationBundle
import app.analytics.Screen
import app.checkout.missingaddress.DeliveryAddressStatus
import app.checkout.missingaddress.MissingAddressDialogFragment

internal class AlertsCollector(
    private val fragment: CollectionDetailFragment
) : FlowCollector<CollectionDetailState> {

    override suspend fun emit(value: CollectionDetailState) {
        // States without an alert, and alerts whose consume() returns null, fall through and
        // nothing is shown.
        value.alert?.consume()?.let { event ->
            when (event) {
                is CollectionDetailAlert.AgeVerificationRequired -> {
                    val sku = event.result.id
                    // The dialog gets its inputs from its arguments bundle: the product id, the
                    // new count from the count update, the age restriction and the tracking
                    // origin. The class's canonical name is used as the fragment tag.
                    AgeVerificationDialogFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "age_verification_bundle_key",
                                AgeVerificationBundle(sku, event.result.countUpdate.newCount, event.result.ageRestriction, event.trackingOrigin),
                            )
                        }
                    }.show(fragment.childFragmentManager, AgeVerificationDialogFragment::class.java.canonicalName)
                }
                is CollectionDetailAlert.FeeAddedAlert -> {
                    // Launched on the lifecycle scope, so emit returns without waiting for the
                    // snackbar call to finish.
                    fragment.lifecycleScope.launch {
                        fragment.flinkSnackbarHost.show(FeedbackMessage.Error(event.text), true)
                    }
                }
                is CollectionDetailAlert.OutOfStockError -> {
                    val sku = event.sku
                    val priceForTracking = event.priceForTracking
                    val screenName = event.screenName
                    PaywallFragment.show(fragment.childFragmentManager, sku, priceForTracking, screenName)
                }
                is CollectionDetailAlert.MaxProductCountError -> {
                    fragment.lifecycleScope.launch {
                        fragment.flinkSnackbarHost.show(FeedbackMessage.Error(event.text), true)
                    }
                }
                CollectionDetailAlert.NoAddressSelectedError ->
                    missingAddress(DeliveryAddressStatus.NoAddress).showDialog(fragment.requireActivity().supportFragmentManager)
                CollectionDetailAlert.NotInDeliveryAreaError ->
                    missingAddress(DeliveryAddressStatus.NotInDeliveryArea).showDialog(fragment.requireActivity().supportFragmentManager)
            }
        }
    }

    /**
     * Builds the address dialog for the given status. Its callback sends AddressAlertSelectAddress
     * to the view model.
     */
    private fun missingAddress(status: DeliveryAddressStatus) =
        MissingAddressDialogFragment(type = status, originScreen = Screen.CollectionDetail.instance) {
            fragment.viewModel.onEvent(CollectionDetailEvent.AddressAlertSelectAddress)
        }
}
