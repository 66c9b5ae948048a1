/*
 * Kind 0 passes arg as a String to ie_2.a along with a fixed second string; any other kind sends
 * the wallet-dismissed event to the dialog's view model.
 */
package app.deferred;

import app.core.ie_2;

import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent;
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansDialog;
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionSupplier implements Function0<Object> {
    public final int kind;
    public final Object arg;

    public SubscriptionSupplier(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ie_2.a((String) arg, "42.0.0");
            // Here arg must be a SubscriptionPlansDialog; its view model is read through
            // viewModelLazy on each call.
            default:
                ((SubscriptionPlansViewModel) ((SubscriptionPlansDialog) arg).viewModelLazy.getValue()).onEvent(PaymentEvent.WalletDismissedEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
