/*
 * Bottom-sheet fragment that shows the actions for one wallet item. The item is described by a
 * state object passed in its arguments. Each tap is forwarded to the activity-scoped wallet view
 * model as a set-default, delete or cancel event, carrying the item's id where one applies.
 */
package app.wallet.sheet

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import app.wallet.inject.WalletActionBottomSheetState
import com.melvotec.consumer.feature.wallet.WalletAction
import app.compose.content.ComposeBottomSheetDialogFragment
import com.melvotec.consumer.feature.wallet.WalletViewModel

class WalletActionsSheet : ComposeBottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so events reach the same view model instance the activity uses.
     */
    private val viewModel: WalletViewModel by activityViewModels()

    /**
     * Read on first use. It throws if the arguments hold no state under KEY_STATE.
     */
    private val state by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), "KEY_STATE", WalletActionBottomSheetState::class.java))
    }

    /**
     * Taps outside the sheet do not dismiss it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(false) }
    }

    @Composable
    override fun Content() {
        SheetContent(
            state,
            { viewModel.onEvent(WalletAction.SetDefaultAction(state.id)) },
            { viewModel.onEvent(WalletAction.DeleteAction(state.id)) },
            { viewModel.onEvent(WalletAction.CancelAction) }
        )
    }
}
