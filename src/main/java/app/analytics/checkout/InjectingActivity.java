/*
 * Base activity tied to a Hilt ActivityComponentManager. The constructor registers an
 * ActivityInjectionListener, and the manager is created lazily under a lock. The view model
 * factory and the saved state handle holder both go through that manager. onCreate fetches the
 * holder, and onDestroy clears it.
 */
package app.analytics.checkout;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectingActivity extends FragmentActivity implements GeneratedComponentManagerHolder {

    public final Object componentLock;
    /**
     * Set by ActivityInjectionListener so that injection runs once per instance.
     */
    public boolean injected;
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectingActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // The listener fires during ComponentActivity's onCreate, so fields are injected before
        // the rest of a subclass's onCreate runs.
        this.addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field is read once without the lock. Only a null
        // read enters the synchronized block, which checks again so two threads cannot each create
        // a manager.
        Object localRef = componentManager;
        if (localRef == null) {
            localRef = componentLock;
            synchronized (localRef) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
                localRef = componentManager;
                return (ActivityComponentManager) localRef;
            }
        } else {
            return (ActivityComponentManager) localRef;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder comes from the manager, which is created on first use. An invalid holder is
        // given the default view model creation extras.
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final void onDestroy() {
        super.onDestroy();
        // The holder is still null if onCreate never reached its assignment, and the check avoids
        // a NullPointerException.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
