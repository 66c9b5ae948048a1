/*
 * A registration base activity on ComponentActivity that creates one Hilt ActivityComponentManager
 * on demand and routes view-model creation through Hilt's activity factory. The constructor
 * registers a RegistrationActivityListener, which on the first context callback casts the
 * generated component to RegistrationNavigator and calls navigateTo. onCreate takes the
 * SavedStateHandleHolder from the same manager and supplies default creation extras when the
 * holder is invalid. onDestroy clears the holder.
 */
package app.registration;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class RegistrationActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Lock used only by componentManager() around the inner null check.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so a non-null read outside the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    /**
     * Set by RegistrationActivityListener, so navigateTo runs once per activity instance.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public RegistrationActivityBase() {
        addOnContextAvailableListener(new RegistrationActivityListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                // Inner recheck: a thread that waited on the lock reuses the manager another
                // thread just built.
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set only after super.onCreate, and cleared only after super.onDestroy.
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Assigned only in onCreate, so it may still be null when onDestroy runs.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
