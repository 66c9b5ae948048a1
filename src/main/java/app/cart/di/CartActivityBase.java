/*
 * Sets up Hilt for the cart activity. The constructor registers a CartActivityInjector that
 * injects once the context is available, and componentManager lazily creates one shared
 * ActivityComponentManager. generatedComponent and the view-model factory both go through that
 * manager, while onCreate and onDestroy bind and release its SavedStateHandleHolder.
 */
package app.cart.di;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class CartActivityBase extends FragmentActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public CartActivityBase() {
        addOnContextAvailableListener(new CartActivityInjector(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // This is double-checked locking. The volatile read lets later calls skip the lock, and
        // the second check inside the lock stops two racing threads from each creating a manager.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder has no creation extras yet, so the activity's default view-model
        // creation extras are handed to it here.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that arrives before onCreate has assigned the holder.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
