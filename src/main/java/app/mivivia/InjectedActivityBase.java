/*
 * Base activity that creates its ComponentManager lazily and ties it to the activity lifecycle.
 * The constructor registers an InjectionListener, which runs when a context becomes available.
 * onCreate and onDestroy forward to the manager after the superclass calls. View models are built
 * through the Hilt activity factory, which wraps the default factory.
 */
package app.mivivia;

import android.os.Bundle;

import androidx.fragment.app.x_2;
import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentManager;

import factories.HiltViewModelFactories;

import managers.ComponentManager;

public abstract class InjectedActivityBase extends x_2 implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public InjectedActivityBase() {
        super();
        Object object = new Object();
        this.componentLock = object;
        this.injected = false;
        InjectionListener injectionListener = new InjectionListener(this);
        addOnContextAvailableListener(injectionListener);
    }

    public final ComponentManager getComponentManager() {
        // The fast path reads the volatile field without locking; the second null check inside the
        // lock keeps two threads from each creating a manager, so every caller shares one.
        if (componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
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
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getComponentManager().onActivityCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.getComponentManager().onActivityDestroy();
    }
}
