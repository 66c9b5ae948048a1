/*
 * Hilt base for the login activity. Its constructor registers a LoginInjectionListener that
 * injects on the first context callback, and componentManager lazily creates the single
 * ActivityComponentManager used by generatedComponent and onCreate. The default ViewModel factory
 * is Hilt's activity factory wrapped around the framework default. onCreate takes the
 * SavedStateHandleHolder and gives it the default creation extras when isInvalid is true;
 * onDestroy clears it.
 */
package app.login;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class LoginActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile and checked twice, outside and inside the lock, so concurrent first calls build
     * only one manager.
     */
    public volatile ActivityComponentManager componentCache;
    public final Object lock = new Object();
    /**
     * LoginInjectionListener writes this before it injects, and nothing resets it here, so
     * injection runs at most once.
     */
    public boolean injected = false;
    /**
     * Stays null if onCreate never ran, hence the check in onDestroy.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public LoginActivityBase() {
        addOnContextAvailableListener(new LoginInjectionListener(this));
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This follows super.onCreate, so injection has already happened. onDestroy clears the
        // holder only after super.onDestroy.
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
