/*
 * Injects dependencies into the confirm-outdoor-location activity once its context is available.
 * The holder activity registers this listener in its constructor, and the callback fetches the
 * holder's generated component and hands it the activity.
 */
package app.address.confirmoutdoor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.address.confirmoutdoor.ConfirmOutdoorLocationActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final ConfirmOutdoorHolderActivity activityHolder;

    public ActivityContextListener(ConfirmOutdoorHolderActivity activityHolder) {
        super();
        this.activityHolder = activityHolder;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ConfirmOutdoorHolderActivity activityHolder = this.activityHolder;
        // The shared injected flag turns repeated callbacks into no-ops, so injection runs at most
        // once per activity instance.
        if (!activityHolder.injected) {
            activityHolder.injected = true;
            ConfirmOutdoorActivityInjector injector = (ConfirmOutdoorActivityInjector) activityHolder.generatedComponent();
            // The cast needs the holder to be a ConfirmOutdoorLocationActivity; any other subclass
            // would throw ClassCastException here.
            ConfirmOutdoorLocationActivity target = (ConfirmOutdoorLocationActivity) activityHolder;
            injector.injectConfirmOutdoorLocationActivity(target);
        }
    }
}
