/*
 * Base activity that supplies a Hilt activity component. It builds an ActivityComponentManager on
 * first use, routes view model creation through Hilt's activity factory, and keeps the manager's
 * saved-state holder in step with the lifecycle. The constructor registers a
 * FeedbackActivityInjector, which reads generatedComponent() on its first context-available call.
 * onCreate then fills the holder's extras, and onDestroy clears them.
 */
package app.feedback;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The component manager is created lazily and shared by generatedComponent(), onCreate and
 * onDestroy.
 */
public abstract class ComponentActivityBase extends FragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked first check also sees a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by FeedbackActivityInjector so that the entry-point lookup happens at most once per
     * instance.
     */
    public boolean injected = false;

    public ComponentActivityBase() {
        addOnContextAvailableListener(new FeedbackActivityInjector(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: the second test inside the lock stops two threads that both saw null
        // from creating two managers.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved-state holder takes its extras only after super.onCreate, once the context
        // listeners have run.
        super.onCreate(savedInstanceState);
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. componentManager() returns the existing manager here, or
        // creates one if none was made yet.
        componentManager().getSavedStateHandleHolder().clear();
    }
}
