/*
 * Base activity that lazily builds one ComponentManager and routes the dependency component, the
 * default ViewModel factory and lifecycle events through it. The constructor registers a
 * HiltActivityListener that, once a context is available, marks the activity and reads its
 * component. getComponentManager must therefore work before onCreate. onCreate and onDestroy
 * forward to the manager after the superclass call.
 */
package app.search;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import factories.HiltViewModelFactories;
import managers.ComponentManager;
import internal.GeneratedComponentManager;

public abstract class HiltActivityBase extends FragmentActivity implements GeneratedComponentManager {
  /**
   * volatile so the double-checked creation in getComponentManager makes a fully built manager
   * visible to other threads.
   */
  public volatile ComponentManager componentManager;
  /**
   * Set by HiltActivityListener so its setup runs once per activity.
   */
  public boolean injected = false;
  public final Object componentLock = new Object();

  public HiltActivityBase() {
    // Registered in the constructor so the listener is in place before any context is attached.
    addOnContextAvailableListener(new HiltActivityListener(this));
  }

  public final ComponentManager getComponentManager() {
    // Double-checked locking: the unlocked read skips synchronizing once the manager exists, and
    // the second check under componentLock stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(HiltActivityBase.this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass's default factory to HiltViewModelFactories.createActivityFactory
    // instead of returning it directly.
    return HiltViewModelFactories.createActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Runs only after super.onCreate, and onDestroy likewise forwards after super.onDestroy.
    getComponentManager().onCreate();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    getComponentManager().onDestroy();
  }
}
