package com.melvotec.consumer.feature.subscriptionplans

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import app.card.ui.WalletBottomSheet
import app.card.ui.WalletBottomSheetState
import app.compose.content.ComposeBottomSheetDialogFragment

class SubscriptionPlansDialog : ComposeBottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so the dialog shares state with the screen that opened it.
     */
    val viewModel by activityViewModels<SubscriptionPlansViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only outside taps are blocked; other cancel routes such as back stay enabled.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    @Composable
    override fun Content() {
        // Throws ClassCastException if adyenComponentState holds any other type.
        val state = viewModel.adyenComponentState.value as WalletBottomSheetState

        WalletBottomSheet(
            state,
            { viewModel.onPrimaryButtonClicked() },
            { item -> viewModel.onWalletItemSelected(item) },
            { viewModel.onSecondaryButtonClicked() },
            null
        )
    }
}
