/*
 * Injects a subscription plans activity once its context becomes available, using the owner's
 * generated component cast to SubscriptionPlansInjector.
 */
package app.subscription.tracking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final HiltFragmentActivity owner;

    public ContextAvailableListener(HiltFragmentActivity hiltFragmentActivity) {
        this.owner = hiltFragmentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltFragmentActivity hiltFragmentActivity = this.owner;
        // The injected flag makes repeat callbacks return early, so injection runs at most once
        // per activity. The casts require the owner to be a SubscriptionPlansActivity and its
        // component to implement SubscriptionPlansInjector.
        if (hiltFragmentActivity.injected) {
            return;
        }
        hiltFragmentActivity.injected = true;
        ((SubscriptionPlansInjector) hiltFragmentActivity.generatedComponent()).inject((SubscriptionPlansActivity) hiltFragmentActivity);
    }
}
