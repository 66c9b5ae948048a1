/*
 * Base activity that ties Hilt into the activity lifecycle. The constructor registers a
 * ContextAvailableListener that injects once, and view models come from Hilt's activity factory
 * wrapping the default factory. onCreate gives the saved-state holder creation extras when the
 * holder is invalid, and onDestroy clears the holder.
 */
package app.featureflags;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  public final Object lock = new Object();
  /**
   * ContextAvailableListener reads and sets this flag so that injection runs at most once.
   */
  public boolean injected = false;
  public volatile ActivityComponentManager componentManager;

  public InjectableActivity() {
    this.addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on lock, with the volatile field publishing the result, so at most
    // one manager is ever created even when threads race.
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
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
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
