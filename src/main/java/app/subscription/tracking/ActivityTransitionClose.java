/*
 * Sets the platform fade-in and fade-out pair as the close transition of a subscription plans
 * activity, where 1 is the platform's close override type.
 */
package app.subscription.tracking;

import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity;

public final class ActivityTransitionClose {
    public static final void applyCloseTransition(SubscriptionPlansActivity subscriptionPlansActivity) {
        subscriptionPlansActivity.overrideActivityTransition(1, android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
