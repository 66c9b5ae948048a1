/*
 * Hilt base for the address activity: the constructor registers an AddressInjectionListener, which
 * injects through generatedComponent when the context first becomes available. componentManager
 * lazily builds one ActivityComponentManager, shared by generatedComponent and onCreate. The
 * default ViewModel factory is Hilt's activity factory wrapped around the framework default.
 * onCreate takes the SavedStateHandleHolder and supplies creation extras when it reports invalid,
 * and onDestroy clears it.
 */
package app.address6;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class AddressActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager fully built
     * under the lock by another thread.
     */
    public volatile ActivityComponentManager componentCache;
    public final Object lock = new Object();
    /**
     * AddressInjectionListener sets this to true just before injecting, and nothing resets it, so
     * injection runs at most once.
     */
    public boolean injected = false;
    /**
     * Null until onCreate assigns it, which is why onDestroy checks before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public AddressActivityBase() {
        addOnContextAvailableListener(new AddressInjectionListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentCache == null) {
            synchronized (this.lock) {
                if (this.componentCache == null) {
                    this.componentCache = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentCache;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate runs first, so the context listener has already fired when the holder is
        // taken. On destroy, the holder is cleared after super.onDestroy.
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
