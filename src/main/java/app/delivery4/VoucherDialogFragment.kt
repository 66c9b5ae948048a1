package app.delivery4

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import app.analytics.checkout.CheckoutViewModel
import app.card.ui.WalletBottomSheet
import app.compose.content.ComposeBottomSheetDialogFragment

/**
 * Bottom sheet for picking or removing a voucher. It uses the checkout view model owned by the
 * activity.
 */
class VoucherDialogFragment : ComposeBottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the sheet and its host share one instance, and it outlives the
     * fragment's own recreation.
     */
    private val viewModel by activityViewModels<CheckoutViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Tapping outside does not close the sheet. Back can still cancel it.
            setCanceledOnTouchOutside(false)
        }
    }

    @Composable
    override fun Content() {
        val state = viewModel.voucherSelection.uiState.value
        WalletBottomSheet(
            state = state,
            onRemoveVoucherClicked = ::onRemoveVoucherClicked,
            onSelectVoucherClicked = ::onSelectVoucherClicked,
            onDismissClicked = ::onDismissClicked,
        )
    }

    private fun onRemoveVoucherClicked() {
    }

    private fun onSelectVoucherClicked(voucher: Any?) {
    }

    private fun onDismissClicked() {
    }

}
