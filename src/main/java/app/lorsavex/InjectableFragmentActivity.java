package app.lorsavex;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import js.HiltViewModelFactories;
import ks.ComponentManager;
import ns.GeneratedComponentManager;

/**
 * Base activity that builds its component manager lazily on first use and registers the one-time
 * injection listener in its constructor.
 */
public abstract class InjectableFragmentActivity extends FragmentActivity implements GeneratedComponentManager {

    /**
     * volatile so the unlocked null check sees a fully constructed manager.
     */
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableFragmentActivity() { addOnContextAvailableListener(new HiltContextListener(this)); }

    public final ComponentManager getComponentManager() {
        // The outer check avoids locking once set; the inner check stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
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
        // super.onCreate has already fired the context-available listener by this point.
        getComponentManager().onActivityCreated();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onActivityDestroyed();
    }
}
