/*
 * Zero-argument action that passes PaymentMethodsClickedEvent to the stored one-argument callback
 * and returns Unit.
 */
package subscriptionplans.ui;

import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SecondPlanClickAction implements Function0 {
    public final Function1 $onPlanPicked;

    public SecondPlanClickAction(Function1 onPlanPicked) {
        this.$onPlanPicked = onPlanPicked;
    }

    @Override
    public final Object invoke() {
        // Sends the shared INSTANCE, so every invocation passes the same event object.
        this.$onPlanPicked.invoke(PaymentEvent.PaymentMethodsClickedEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
