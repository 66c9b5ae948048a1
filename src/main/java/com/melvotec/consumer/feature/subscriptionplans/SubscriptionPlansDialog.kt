/*
 * Shows the wallet bottom sheet and binds it to the activity-scoped view model, so the sheet and
 * its host share one payment state. Dismissing the sheet, selecting an item and clicking add card
 * are each sent to the view model as payment events.
 */
package com.melvotec.consumer.feature.subscriptionplans

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import app.card.ui.WalletBottomSheet
import app.compose.content.ComposeBottomSheetDialogFragment

class SubscriptionPlansDialog : ComposeBottomSheetDialogFragment() {

    private val viewModel by activityViewModels<SubscriptionPlansViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only cancel by an outside tap is turned off; the sheet's own dismiss callback still
        // reports WalletDismissedEvent.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    @Composable
    override fun Content() {
        val state = viewModel.adyenComponentState.value
        // Whether the sheet was opened by the pay button: then a picked method is paid at once.
        val isOriginPaymentButton = requireArguments().getBoolean("KEY_FROM_PAYMENT_BUTTON")

        WalletBottomSheet(
            state,
            { viewModel.onEvent(PaymentEvent.WalletDismissedEvent) },
            { itemHash -> viewModel.onEvent(PaymentEvent.WalletItemSelectedEvent(itemHash, isOriginPaymentButton)) },
            { viewModel.onEvent(PaymentEvent.WalletAddNewCardClickedEvent) },
        )
    }
}
