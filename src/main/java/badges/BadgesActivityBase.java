/*
 * Gives an activity a lazily built Hilt activity component and routes its view-model factory and
 * saved-state handling through that component's manager. The constructor registers a listener that
 * requests the component once a context is available. componentManager() creates the manager on
 * first use, and each later call returns the same one. onCreate and onDestroy both reach that
 * manager's SavedStateHandleHolder, after the superclass step in each case.
 */
package badges;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BadgesActivityBase extends FragmentActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in componentManager() sees a manager that another thread
     * has stored.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the context listener, so the component is requested only on the first
     * context-available call.
     */
    public boolean injected = false;

    public BadgesActivityBase() {
        addOnContextAvailableListener(new BadgesActivityContextListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the factory the superclass would have returned, as its
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports itself invalid, and only after
        // super.onCreate has run.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, and componentManager() returns the manager that already
        // exists.
        componentManager().getSavedStateHandleHolder().clear();
    }

}
