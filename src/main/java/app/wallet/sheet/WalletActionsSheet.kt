package app.wallet.sheet

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import app.compose.content.ComposeBottomSheetDialogFragment
import app.valvolix.ui.InvokerFunction0
import com.melvotec.consumer.feature.wallet.WalletViewModel

class WalletActionsSheet : ComposeBottomSheetDialogFragment() {

    private val viewModel: WalletViewModel by activityViewModels()

    private val state by lazy { StateArgumentProvider(this).invoke() }

    /**
     * Tapping outside the sheet does not dismiss it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(false) }
    }

    @Composable
    override fun Content() {
        // Callbacks bind by position to onSetDefault, onDelete and onCancel, so reordering these
        // arguments swaps the actions.
        SheetContent(
            state,
            WalletFragmentAction(this),
            InvokerFunction0(this, 1),
            WalletClearAction(this)
        )
    }
}
