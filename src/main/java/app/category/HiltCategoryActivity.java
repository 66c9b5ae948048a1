/*
 * Base activity that provides a lazily built component manager and a view-model factory wrapped by
 * HiltViewModelFactories. The constructor registers CategoryActivityContextListener, which uses
 * the injected flag to run its work only once when the context becomes available. onCreate and
 * onDestroy forward lifecycle events to the manager after the superclass call.
 */
package app.category;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentManager;

import managers.ComponentManager;

import viewmodels.HiltViewModelFactories;

public abstract class HiltCategoryActivity extends FragmentActivity implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltCategoryActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new CategoryActivityContextListener(this));
    }

    public final ComponentManager getComponentManager() {
        // Same double-checked locking as the fragment base: a volatile field plus a second check
        // under componentLock, so only one manager is built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling getComponentManager here creates the manager if nothing has asked for it yet.
        getComponentManager().onActivityCreated();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onActivityDestroyed();
    }
}
