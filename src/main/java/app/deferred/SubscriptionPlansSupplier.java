/*
 * Kind 0 passes arg as an ie_2 to ie_2.a; any other kind treats arg as a SubscriptionPlansDialog
 * and reports an add-new-card wallet click to its view model.
 */
package app.deferred;

import app.core.ie_2;

import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent;
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansDialog;
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionPlansSupplier implements Function0<Object> {
    public final int kind;
    public final Object arg;

    public SubscriptionPlansSupplier(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ie_2.a((ie_2) arg);
            // The view model is taken from the dialog's viewModelLazy at call time, and Unit is
            // returned after the event is sent.
            default:
                ((SubscriptionPlansViewModel) ((SubscriptionPlansDialog) arg).viewModelLazy.getValue()).onEvent(PaymentEvent.WalletAddNewCardClickedEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
