package address.refinement.presentation;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementActivity;

/**
 * Runs once the activity's context is available.
 */
public final class ActivityContextListener implements OnContextAvailableListener {

    public final BaseInjectedActivity activity;

    public ActivityContextListener(BaseInjectedActivity baseInjectedActivity) {
        this.activity = baseInjectedActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void a(ComponentActivity componentActivity) {
        BaseInjectedActivity baseInjectedActivity = this.activity;
        // With the injected flag, the body runs at most once per activity, even if the context is
        // made available again.
        if (!baseInjectedActivity.injected) {
            baseInjectedActivity.injected = true;
            // nothing is injected; the component and the activity type are only resolved
            CartEntry injector = (CartEntry) baseInjectedActivity.n();
            // The cast throws ClassCastException if any subclass other than
            // AddressRefinementActivity registers this listener.
            AddressRefinementActivity addressRefinementActivity = (AddressRefinementActivity) baseInjectedActivity;
            injector.getClass();
        }
    }
}
