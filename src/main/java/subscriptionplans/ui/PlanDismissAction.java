/*
 * Zero-argument action that passes PaymentTimeoutCtaClickedEvent to the stored one-argument
 * callback and returns Unit.
 */
package subscriptionplans.ui;

import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlanDismissAction implements Function0 {
    public final Function1 $onPlanPicked;

    public PlanDismissAction(Function1 onPlanPicked) {
        this.$onPlanPicked = onPlanPicked;
    }

    @Override
    public final Object invoke() {
        // Sends the shared INSTANCE, so every invocation passes the same event object.
        this.$onPlanPicked.invoke(PaymentEvent.PaymentTimeoutCtaClickedEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
