/*
 * Sends WalletAction.SetDefaultAction with the id from the fragment's bottom sheet state to its
 * WalletViewModel.
 */
package app.wallet.sheet;

import app.wallet.inject.WalletActionBottomSheetState;

import com.melvotec.consumer.feature.wallet.WalletAction;
import com.melvotec.consumer.feature.wallet.WalletViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletFragmentAction implements Function0 {

    public final WalletActionsSheet fragment;

    public WalletFragmentAction(WalletActionsSheet walletActionsSheet) {
        this.fragment = walletActionsSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WalletActionsSheet walletActionsSheet = this.fragment;
        ((WalletViewModel) walletActionsSheet.viewModel.getValue()).onEvent(new WalletAction.SetDefaultAction(((WalletActionBottomSheetState) walletActionsSheet.state.getValue()).id));
        return Unit.INSTANCE;
    }
}
