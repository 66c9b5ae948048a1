/*
 * Kotlin Function2 that renders the subscription plans screen from the activity's view model. It
 * calls composer.F() instead when composer.q returns false for the incoming flags.
 */
package app.subscription.tracking;

import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import subscriptionplans.ui.SubscriptionPlansContent;

public final class SubscriptionPlansScreen implements Function2 {
    public final SubscriptionPlansActivity activity;

    public SubscriptionPlansScreen(SubscriptionPlansActivity subscriptionPlansActivity) {
        this.activity = subscriptionPlansActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int changed = (Integer) obj2;
        // Only bits 0 and 1 of changed are read. For changed = 2 the second argument is false; for
        // 0, 1 or 3 it is true.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            SubscriptionPlansContent.SubscriptionPlansScreen(activity.getViewModel(), composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
