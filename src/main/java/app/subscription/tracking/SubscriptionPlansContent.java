/*
 * Kotlin Function2 that forwards a composer to the dialog's Content method. The flags it passes
 * come from l1_2.a(1) rather than from the incoming int argument.
 */
package app.subscription.tracking;

import com.melvotec.consumer.feature.subscriptionplans.CardPaymentDialog;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionPlansContent implements Function2 {
    public final CardPaymentDialog activity;

    public SubscriptionPlansContent(CardPaymentDialog cardPaymentDialog, int changedFlags) {
        this.activity = cardPaymentDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        int changed = l1_2.a(1);
        this.activity.Content(composer, changed);
        return Unit.INSTANCE;
    }
}
