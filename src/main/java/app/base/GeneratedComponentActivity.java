/*
 * Hilt base activity that builds its ActivityComponentManager lazily and asks for the generated
 * component once the activity's context is available. It routes the default ViewModel factory
 * through Hilt's DefaultViewModelFactories. onCreate fetches the SavedStateHandleHolder from that
 * same manager and onDestroy clears it, so every path shares the single instance held in
 * componentManager.
 */
package app.base;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class GeneratedComponentActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first read in componentManager() sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedComponentActivity() {
        // Runs once: nothing is injected into the activity, only its component is made.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                generatedComponent();
            }
        });
    }

    /**
     * Double-checked locking: the second null test inside componentLock stops two threads that
     * both saw null from each creating a manager.
     */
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
        // The factory from super is passed in as the fallback that Hilt's activity factory builds
        // on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, and the holder is cleared in onDestroy, also after super.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras from getDefaultViewModelCreationExtras are supplied only when the holder reports
        // itself invalid.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached the assignment, for example if super.onCreate threw.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
