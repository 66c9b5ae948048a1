/*
 * Context-available hook that OrderAgainHiltActivity registers in its constructor. On the first
 * call it marks the activity as injected and fetches its generated component as an
 * OrderAgainComponentEntryPoint.
 */
package app.orderagain;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.orderagain.OrderAgainActivity;

public final class OrderAgainActivityListener implements OnContextAvailableListener {
    public final OrderAgainHiltActivity activity;

    public OrderAgainActivityListener(OrderAgainHiltActivity orderAgainActivity) {
        this.activity = orderAgainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {

        OrderAgainHiltActivity orderAgainActivity = activity;

        // injected is set before the component is fetched, so every later callback does nothing.
        if (!orderAgainActivity.injected) {
            orderAgainActivity.injected = true;
            OrderAgainComponentEntryPoint entryPoint = (OrderAgainComponentEntryPoint) orderAgainActivity.generatedComponent();
            // Throws ClassCastException unless the activity is an OrderAgainActivity.
            OrderAgainActivity concreteActivity = (OrderAgainActivity) orderAgainActivity;
            // Throws NullPointerException when the component is null; the entry point declares no
            // members to call.
            entryPoint.getClass();
        }
    }
}
