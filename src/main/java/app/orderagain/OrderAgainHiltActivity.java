/*
 * FragmentActivity base that lazily creates a ComponentManager and ties it to the activity
 * lifecycle. The constructor registers OrderAgainActivityListener for the first available context.
 * generatedComponent delegates to the manager, and onCreate and onDestroy notify it. The default
 * ViewModel factory is wrapped through ViewModelFactories.forActivity.
 */
package app.orderagain;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentManager;
import factories.ViewModelFactories;
import managers.ComponentManager;

public abstract class OrderAgainHiltActivity extends FragmentActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked check in componentManager() sees a fully built instance.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public OrderAgainHiltActivity() {
        addOnContextAvailableListener(new OrderAgainActivityListener(this));
    }

    /**
     * Double-checked locking on componentLock creates at most one manager even when threads race.
     */
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the manager is notified once the base activity has been
        // created.
        componentManager().onActivityCreated();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().onActivityDestroyed();
    }
}
