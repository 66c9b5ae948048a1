/*
 * Hilt base activity that owns the dependency-injection component for its subclass. The component
 * manager is created lazily and shared by generatedComponent, the default ViewModel factory and
 * onCreate. onCreate fetches the saved-state handle holder and onDestroy clears it. The
 * constructor registers ActivityContextListener, which uses the injected flag and
 * generatedComponent to inject the subclass once.
 */
package app.address.confirmoutdoor;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ConfirmOutdoorHolderActivity extends ComponentActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;

    public final Object lock;
    /**
     * Read and set only by ActivityContextListener so that injection happens once.
     */
    public boolean injected;

    public ConfirmOutdoorHolderActivity() {
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built manager, and the lock ensures that only one ActivityComponentManager is created.
        if (this.componentManager == null) {
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory, so ViewModels for this activity are created
        // through Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are supplied only while the holder reports itself invalid, so a valid holder
        // keeps the state it already has.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers destruction that happens before onCreate has assigned the holder.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
