package app.delivery4

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import app.analytics.checkout.CheckoutViewModel
import app.card.ui.WalletBottomSheet
import app.checkout.delivery.CheckoutEvent
import app.compose.content.ComposeBottomSheetDialogFragment

/**
 * The checkout's payment wallet sheet: the user's payment methods to pick one, or a new card to
 * add. It uses the checkout view model owned by the activity.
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
        val state = viewModel.stateHolderRef.discountState.value
        WalletBottomSheet(
            state = state,
            onClose = ::onDismissClicked,
            onSelectPaymentItem = ::onSelectPaymentItem,
            onAddNewCard = ::onAddNewCardClicked,
        )
    }

    private fun onDismissClicked() {
        viewModel.onEvent(CheckoutEvent.WalletDismissed)
    }

    private fun onSelectPaymentItem(itemHash: Int) {
        viewModel.onEvent(CheckoutEvent.WalletItemSelected(itemHash))
    }

    private fun onAddNewCardClicked() {
        viewModel.onEvent(CheckoutEvent.WalletAddNewCardClicked)
    }

}
