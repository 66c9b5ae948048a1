/*
 * Sets the platform fade-in and fade-out pair as the open transition of a subscription plans
 * activity, where 0 is the platform's open override type.
 */
package app.subscription.tracking;

import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity;

public final class ActivityTransitionOpen {
    public static final void applyOpenTransition(SubscriptionPlansActivity subscriptionPlansActivity) {
        subscriptionPlansActivity.overrideActivityTransition(0, android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
