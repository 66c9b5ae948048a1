/*
 * Base activity wiring Hilt injection: the constructor registers a WalletInjectListener,
 * componentManager supplies the ActivityComponentManager that generatedComponent delegates to, the
 * view model factory is wrapped by Hilt's activity factory, and the saved-state holder gets
 * creation extras in onCreate and is cleared in onDestroy.
 */
package app.wallet.inject;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectedFragment extends FragmentActivity implements GeneratedComponentManagerHolder  {
    /**
     * Volatile so that the unlocked first null check in componentManager sees a fully built
     * instance.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by WalletInjectListener so a later context callback does not inject again; it is read
     * and written only there, without a lock.
     */
    public boolean injected = false;

    public InjectedFragment() {
        super();
        addOnContextAvailableListener(new WalletInjectListener(this));
    }

    // Created lazily, with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each creating a manager.
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state holder takes its extras after super.onCreate, and clears after super.onDestroy.
        SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.componentManager().getSavedStateHandleHolder().clear();
    }
}
