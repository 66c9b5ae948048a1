/*
 * Runs one of two actions on two captured objects, chosen by id. Id 0 returns x0_2.f of two
 * captured Strings. Any other id closes the cancellation dialog through the captured
 * OrderTrackingViewModel and D0_2.
 */
package app.deferred;

import app.checkout.flow.OrderTrackingViewModel;
import app.orders.ui.OrderEvent;

import app.core.x0_2;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginStateAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ LoginStateAction(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return x0_2.f((String) this.f$0, (String) this.f$1);
            default:
                OrderTrackingViewModel viewModel = (OrderTrackingViewModel) this.f$0;
                D0_2 showDialog = (D0_2) this.f$1;
                // The view model receives OnCloseCancellationDialog before showDialog is set to
                // false, so the event is handled while the flag is still true.
                viewModel.handleEvent(OrderEvent.OnCloseCancellationDialog.INSTANCE);
                showDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
