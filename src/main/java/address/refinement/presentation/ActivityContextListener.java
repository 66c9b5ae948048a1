/*
 * Runs member injection for the activity the first time its context becomes available.
 * BaseInjectedActivity registers this listener in its constructor, and the activity's injected
 * flag makes later callbacks do nothing. It expects the activity to be an
 * AddressRefinementActivity whose generated component is an AddressRefinementActivityInjector.
 */
package address.refinement.presentation;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementActivity;

public final class ActivityContextListener implements OnContextAvailableListener {

    public final BaseInjectedActivity activity;

    public ActivityContextListener(BaseInjectedActivity baseInjectedActivity) {
        this.activity = baseInjectedActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BaseInjectedActivity baseInjectedActivity = this.activity;
        // The flag is set before injecting, so a second context-available callback skips
        // injection.
        if (!baseInjectedActivity.injected) {
            baseInjectedActivity.injected = true;
            AddressRefinementActivityInjector injector = (AddressRefinementActivityInjector) baseInjectedActivity.generatedComponent();
            injector.injectAddressRefinementActivity((AddressRefinementActivity) baseInjectedActivity);
        }
    }
}
