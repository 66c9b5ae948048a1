/*
 * Base activity that lazily creates one ActivityComponentManager and routes component lookups, the
 * default view model factory and saved-state-handle setup through it. The constructor registers a
 * ContextAvailableListener so injection happens once the context arrives. onCreate gives the saved
 * state holder the default creation extras when it is invalid, and onDestroy clears the holder.
 */
package app.deleteaccount;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class GeneratedComponentActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * Read and set only by ContextAvailableListener; once true, it stays true for the life of the
     * instance.
     */
    public boolean contextInjected;
    /**
     * volatile lets the unlocked null check in componentManager() see a manager fully built under
     * componentLock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public GeneratedComponentActivity() {
        contextInjected = false;
        // Injection runs once the activity context becomes available
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    public final ActivityComponentManager componentManager() {
        // The outer check skips the lock after creation. The inner check stops two threads that
        // both passed the first check from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, keeping the superclass
        // factory as the base it is given.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Extras are set only while the holder reports invalid, so a holder already set up keeps
        // its extras.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}
