/*
 * Base activity that wires Hilt injection: the constructor registers a listener that injects when
 * the context becomes available, and the component manager is created lazily on first use.
 * onCreate attaches the saved-state holder and onDestroy clears it, while view models get Hilt's
 * activity factory wrapped around the default one.
 */
package addresssearch.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableComponentActivity extends ComponentActivity
    implements GeneratedComponentManagerHolder {

  /**
   * Monitor for the double-checked creation in componentManager().
   */
  public final Object componentLock;
  /**
   * Volatile so that a manager assigned inside the lock is seen fully initialised by threads that
   * read it without locking.
   */
  public volatile ActivityComponentManager componentManager;
  /**
   * Set to true by ActivityInjectionListener just before it injects.
   */
  public boolean injected;
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * The listener runs while ComponentActivity.onCreate dispatches context availability. Injection
   * therefore happens during super.onCreate.
   */
  public InjectableComponentActivity() {
    componentLock = new Object();
    injected = false;
    addOnContextAvailableListener(new ActivityInjectionListener(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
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
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // A holder that is not invalid keeps whatever extras it already has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Still null if onCreate never reached the assignment, so the check prevents a
    // NullPointerException on destroy.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
