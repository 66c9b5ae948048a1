package app.valvolix.ui;

import app.wallet.inject.WalletActionBottomSheetState;
import app.wallet.sheet.WalletActionsSheet;

import com.melvotec.consumer.feature.wallet.WalletAction;
import com.melvotec.consumer.feature.wallet.WalletViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 z przełącznikiem kind:
//   0:    wywołuje przekazaną akcję
//   inne: wysyła WalletAction.DeleteAction z id ze stanu arkusza do WalletViewModel
public final class InvokerFunction0 implements Function0 {
    public final int kind;          // 0=akcja, inne wartości = DeleteAction
    public final Object target;     // akcja lub arkusz portfela

    public InvokerFunction0(Object target, int kind) { this.target = target; this.kind = kind; }

    /**
     * Kind 0 discards the action's result and returns Unit. Any non-zero kind takes the delete
     * branch.
     */
    @Override public Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                // The view model and the sheet state are read at invoke time. The id sent is
                // therefore the one current on click, not the one at construction.
                WalletActionsSheet sheet = (WalletActionsSheet) target;
                ((WalletViewModel) sheet.viewModel.getValue())
                    .onEvent(new WalletAction.DeleteAction(
                        ((WalletActionBottomSheetState) sheet.state.getValue()).id));
                return Unit.INSTANCE;
        }
    }
}
