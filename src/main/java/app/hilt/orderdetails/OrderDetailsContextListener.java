/*
 * Acts only on the first call for its owner: it sets injected, obtains the generated component and
 * casts the owner to OrderDetailsActivity; later calls do nothing.
 */
package app.hilt.orderdetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.order.details.OrderDetailsActivity;

public final class OrderDetailsContextListener implements OnContextAvailableListener {

    public final HiltActivityBase owner;

    public OrderDetailsContextListener(HiltActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase base = owner;
        if (!base.injected) {
            base.injected = true;
            // Nothing is injected into the activity; only the component and activity casts remain.
            Object component = base.generatedComponent();
            // The cast throws ClassCastException unless owner is an OrderDetailsActivity.
            OrderDetailsActivity activity = (OrderDetailsActivity)base;
        }
    }
}
