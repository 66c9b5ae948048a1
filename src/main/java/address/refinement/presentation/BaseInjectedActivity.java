/*
 * Base activity that sets up its Hilt activity component and member injection. The constructor
 * registers ActivityContextListener, which calls generatedComponent once, guarded by the injected
 * flag. generatedComponent builds the component manager lazily under a lock. onCreate takes the
 * manager's SavedStateHandleHolder and gives it creation extras when the holder is invalid, and
 * onDestroy clears it. The Hilt view model factory wraps the default one.
 */
package address.refinement.presentation;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseInjectedActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the unlocked null check in componentManager sees a fully built manager that
     * another thread published.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Monitor used only by componentManager, so creation never locks on the activity itself.
     */
    public final Object lock = new Object();
    /**
     * Written by ActivityContextListener and kept so injection runs at most once per instance.
     */
    public boolean injected = false;

    public BaseInjectedActivity() {
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: the second test inside the lock stops two threads that both saw null
        // from building two managers.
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
        // Passes the inherited factory as the fallback for Hilt's activity factory.
        return       DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and the holder comes from the same manager generatedComponent
        // uses.
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are set only on an invalid holder, so a holder that is still valid keeps its
        // state.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is assigned only in onCreate, so it is null if onCreate never reached that
        // line.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
