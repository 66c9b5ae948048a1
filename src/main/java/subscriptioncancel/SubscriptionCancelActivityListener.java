/*
 * Requests the generated component of a subscription-cancel activity the first time its context
 * becomes available. Setting the owner's injected flag makes every later call return immediately.
 */
package subscriptioncancel;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.subscriptioncancel.landing.SubscriptionCancelActivity;

public final class SubscriptionCancelActivityListener implements OnContextAvailableListener {
    public final SubscriptionCancelActivityBase owner;

    public SubscriptionCancelActivityListener(SubscriptionCancelActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (owner.injected) {
            return;
        }
        owner.injected = true;
        // The component must be a SubscriptionCancelComponent and the owner a
        // SubscriptionCancelActivity, or these casts throw ClassCastException.
        SubscriptionCancelComponent component = (SubscriptionCancelComponent) owner.generatedComponent();
        SubscriptionCancelActivity activity = (SubscriptionCancelActivity) owner;
        component.getClass();
    }
}
