/*
 * Injects the owning activity's dependencies the first time its context becomes available, through
 * the owner's generated component used as an ActivityInjector.
 */
package app.analytics.checkout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.checkout.CheckoutActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final InjectingActivity owner;

    public ActivityInjectionListener(final InjectingActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final InjectingActivity activity = owner;
        // The flag is set before injecting, so a repeat callback for the same owner does nothing
        // and injection runs at most once.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject((CheckoutActivity) activity);
        }
    }
}
