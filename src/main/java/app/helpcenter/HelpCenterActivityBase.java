/*
 * A help-center base activity that creates one Hilt ActivityComponentManager on demand and sends
 * view-model creation through Hilt's default activity factory. The constructor registers a
 * HelpCenterActivityListener, which fetches the generated component on the first context callback,
 * so componentManager() can run before onCreate. onCreate then takes the SavedStateHandleHolder
 * from that same manager and, if the holder is invalid, gives it the default creation extras.
 * onDestroy clears the holder. componentLock and the volatile field together keep the manager to a
 * single instance.
 */
package app.helpcenter;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HelpCenterActivityBase extends FragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * Held only inside componentManager(), around the second null check, so two threads cannot
     * each build a manager.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so that a thread seeing a non-null value outside the lock also sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set by HelpCenterActivityListener, so its injection step runs once per activity instance.
     */
    public boolean injected = false;

    public HelpCenterActivityBase() {
        addOnContextAvailableListener(new HelpCenterActivityListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                // Second check inside the lock: a thread that waited on the lock finds the other
                // thread's manager and reuses it.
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

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate runs before the holder is taken here, and super.onDestroy runs before it
        // is cleared below. Keep this order when adding lifecycle work.
        super.onCreate(bundle);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is assigned only in onCreate, so it can still be null when destruction is
        // reached.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
