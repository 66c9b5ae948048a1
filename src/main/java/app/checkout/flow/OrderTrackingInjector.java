/*
 * Runs the one-time injection step for an InjectableActivity once its context is available.
 * InjectableActivity's constructor registers this listener. The component is fetched through
 * generatedComponent, which goes to componentManager() and creates the manager on first use.
 */
package app.checkout.flow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.order.tracking.status.OrderTrackingActivity;

public final class OrderTrackingInjector implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public OrderTrackingInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        if (!injectableActivity.injected) {
            // The flag is set before the component is fetched, so any later context callback skips
            // the whole body.
            injectableActivity.injected = true;
            OrderTrackingActivityInjector injector = (OrderTrackingActivityInjector) injectableActivity.generatedComponent();
            // The activity must be an OrderTrackingActivity and the component an
            // OrderTrackingActivityInjector, or these casts throw ClassCastException.
            OrderTrackingActivity orderTrackingActivity = (OrderTrackingActivity) injectableActivity;
            // only checks that the injector is not null
            injector.getClass();
        }
    }
}
