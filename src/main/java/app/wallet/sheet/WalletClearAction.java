/*
 * Sends WalletAction.CancelAction to the fragment's WalletViewModel on each invoke.
 */
package app.wallet.sheet;

import com.melvotec.consumer.feature.wallet.WalletAction;
import com.melvotec.consumer.feature.wallet.WalletViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletClearAction implements Function0 {

    public final WalletActionsSheet fragment;

    public WalletClearAction(WalletActionsSheet walletActionsSheet) {
        this.fragment = walletActionsSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((WalletViewModel) this.fragment.viewModel.getValue()).onEvent(WalletAction.CancelAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
