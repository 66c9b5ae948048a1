package app.cart.view

import ageverification.AgeVerificationDialogFragment
import androidx.lifecycle.lifecycleScope
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailAlert
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment
import app.feedback.snackbar.FeedbackMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.purchase.ui.PaywallFragment

internal class AlertsCollector(
    private val fragment: CollectionDetailFragment
) : FlowCollector<CollectionDetailState> {

    override suspend fun emit(value: CollectionDetailState) {
        // Nothing happens when alert is null or consume() returns null.
        value.alert?.consume()?.let { event ->
            when (event) {
                is CollectionDetailAlert.AgeVerificationRequired -> {
                    val sku = event.result.id
                    // The child fragment manager ties the dialog to this fragment's lifecycle.
                    AgeVerificationDialogFragment.show(
                        fragment.childFragmentManager,
                        event.result.countUpdate.count,
                        event.result.ageRestriction,
                        event.trackingOrigin,
                        sku
                    )
                }
                is CollectionDetailAlert.FeeAddedAlert -> {
                    // The snackbar runs in its own coroutine so this collector does not wait for
                    // it before taking the next state.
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
                // These dialogs use the activity's fragment manager. requireActivity() throws if
                // the fragment is detached.
                CollectionDetailAlert.NoAddressSelectedError ->
                    (fragment.listState).showDialog(fragment.requireActivity().supportFragmentManager)
                CollectionDetailAlert.NotInDeliveryAreaError ->
                    (fragment.composeHost).showDialog(fragment.requireActivity().supportFragmentManager)
            }
        }
    }
}
