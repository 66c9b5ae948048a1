/*
 * Lazily creates an activity component manager and builds the activity's default view-model
 * factory and lifecycle hooks on it. The constructor registers a listener that requests the
 * generated component once a context is available. onCreate and onDestroy each call into the same
 * manager after the superclass step.
 */
package subscriptioncancel;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import js.DefaultViewModelFactories;
import ks.ActivityComponentManager;
import ns.GeneratedComponentManager;

public abstract class SubscriptionCancelActivityBase extends FragmentActivity implements GeneratedComponentManager {

    /**
     * Volatile so the first, unlocked check in componentManager() sees a manager stored by another
     * thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SubscriptionCancelActivityBase() {
        addOnContextAvailableListener(new SubscriptionCancelActivityListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check under the lock keeps two racing threads from creating
                    // separate managers.
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. If the listener has not already created the manager, this
        // call creates it.
        componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Calls a on the manager created earlier, after super.onDestroy has run.
        componentManager().a();
    }

}
