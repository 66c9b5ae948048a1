/*
 * Hilt-aware base activity for the debug screen. The constructor registers a
 * DebugScreenContextListener, which injects the activity once its context is available. One
 * ActivityComponentManager is created lazily and serves generatedComponent and both saved-state
 * holder steps. onCreate gives that holder the default creation extras when it reports itself
 * invalid. onDestroy clears the holder after the superclass teardown. The default ViewModel
 * factory wraps the superclass factory through DefaultViewModelFactories.
 */
package app.showcase.callbacks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class DebugScreenBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so a thread that finds the field non-null in the unlocked check also sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set to true by the context listener just before it injects, so a repeated onContextAvailable
     * dispatch does not inject a second time.
     */
    public boolean injected = false;

    public DebugScreenBaseActivity() {
        addOnContextAvailableListener(new DebugScreenContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily created once, guarded by double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate dispatches the context-available listeners, so injection has already run
        // by the time the saved-state holder is read.
        final SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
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
