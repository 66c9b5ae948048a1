/*
 * Base ComponentActivity that owns a lazily created ComponentManager. The constructor registers a
 * ContextAvailableListener. getComponentManager builds the manager once, and onCreate asks it to
 * ensure injection. onDestroy releases it. n exposes the manager's generated component, and the
 * default ViewModel factory is wrapped by ViewModelFactories.
 */
package app.map2;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentManager;
import app.viewmodel.ViewModelFactories;

public abstract class InjectedActivity extends ComponentActivity
    implements ns.c_2 {
  // Created lazily by getComponentManager().
  public volatile ComponentManager componentManager;
  // Lock guarding the creation of componentManager.
  public final Object lock = new Object();
  // Set once injection has run.
  public boolean injected = false;

  public InjectedActivity() {
    super();
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  public final ComponentManager getComponentManager() {
    // The unlocked first check keeps the common path free of locking. The volatile field makes the
    // published manager visible to other threads. The second check under the lock stops two
    // threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the generated component. */
  @Override
  public final Object n() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponentManager().ensureInjected();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    getComponentManager().release();
  }
}
