/*
 * Hilt base for the substitutes activity. A listener registered in the constructor injects the
 * activity once a context exists. The ActivityComponentManager is created lazily under
 * componentLock. Its SavedStateHandleHolder is fetched in onCreate and cleared in onDestroy. The
 * default view model factory is wrapped by Hilt's activity factory.
 */
package feature.substitutes.hilt;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class SubstitutesActivityBase extends FragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile so that the unlocked null check in componentManager() sees a manager built
     * fully on another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * The listener sets this so that injection runs at most once for each instance.
     */
    public boolean injected = false;
    /**
     * Null until onCreate assigns it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public SubstitutesActivityBase() {
        // Registered at construction so it fires while super.onCreate runs, before the
        // fragment is attached.
        addOnContextAvailableListener(new SubstitutesActivityListener(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
    public final Object generatedComponent() {
        // Builds the manager if needed and returns its component, which the listener casts to
        // SubstitutesActivityInjector.
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onDestroy mirrors this by clearing the same holder.
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder receives this activity's default view model creation extras; a
        // valid one is left unchanged.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate never assigned the holder.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
