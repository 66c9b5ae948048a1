/*
 * Injection contract that ContextAvailableListener expects the activity's generated component to
 * implement.
 */
package app.subscription.tracking;

import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity;

public interface SubscriptionPlansInjector {
    void inject(SubscriptionPlansActivity subscriptionPlansActivity);
}
