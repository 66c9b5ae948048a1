/*
 * Listener run when the activity's context becomes available. The injected flag limits its work to
 * the first call for each activity.
 */
package app.inject;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.productlist.ProductListActivity;

public final class InjectedActivityListener implements OnContextAvailableListener {
    public final InjectedActivity owner;

    public InjectedActivityListener(InjectedActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectedActivity activityInner = this.owner;
        if (!activityInner.injected) {
            activityInner.injected = true;
            // Casts the component to ActivityComponent and the owner to ProductListActivity, so
            // any other subclass of InjectedActivity throws ClassCastException here.
            ActivityComponent component = (ActivityComponent) activityInner.n();
            ProductListActivity activity = (ProductListActivity) activityInner;
            component.getClass();
        }
    }
}
