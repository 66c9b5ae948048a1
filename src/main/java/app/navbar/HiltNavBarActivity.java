package app.navbar;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that lazily owns a component manager and triggers injection through a context
 * listener.
 */
public abstract class HiltNavBarActivity extends FragmentActivity implements ns.c_2 {
  /**
   * volatile is needed for the double-checked locking below, so other threads see a fully built
   * manager.
   */
  public volatile ks.a_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltNavBarActivity() {
    super();
    // Registered in the constructor so it is in place before onCreate dispatches context
    // availability.
    addOnContextAvailableListener(new app.navbar.NavBarContextListener(this));
  }

  /**
   * The second null check inside the lock stops two threads that both saw null from each creating
   * a manager.
   */
  public final ks.a_2 getComponentManager() {
    if ((this.componentManager == null)) {
      Object obj = this.componentLock;
      synchronized (obj) {
        if ((this.componentManager == null)) {
          this.componentManager = new ks.a_2(this);
        }
      }
    }
    return this.componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return js.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object n() {
    return this.getComponentManager().n();
  }

  @Override
  public void onCreate(Bundle bundle) {
    // super.onCreate runs first; it dispatches the context listener that performs injection.
    super.onCreate(bundle);
    this.getComponentManager().c();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    this.getComponentManager().a();
  }
}
