/*
 * Three callbacks chosen by mode: mode 0 runs a wrapped Function0, mode 1 reports a badge CTA
 * click from a cancel sheet and then closes it, and other modes tell the checkout view model that
 * adding a new wallet card was clicked.
 */
package app.lambdas2;

import app.analytics.checkout.CheckoutViewModel;
import app.badge.BadgeState;
import app.cancel.ui.CancelBottomSheet;
import app.checkout.delivery.CheckoutEvent;
import app.delivery4.VoucherDialogFragment;

import badges.BadgeEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeAction implements Function0 {
    public final int mode;
    public final Object target;

    public ModeAction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                CancelBottomSheet sheet = (CancelBottomSheet) this.target;
                BadgeState badgeState = (BadgeState) sheet.state.getValue();
                BadgeEvent badgeEvent = new BadgeEvent.BadgeDetailInProgressCtaClick(badgeState);
                // The listener gets the event, built from the sheet's current badge state, before
                // the sheet is dismissed.
                sheet.listener.invoke(badgeEvent);
                sheet.dismiss();
                return Unit.INSTANCE;
            default:
                ((CheckoutViewModel) ((VoucherDialogFragment) this.target).viewModel.getValue()).onEvent(CheckoutEvent.WalletAddNewCardClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
