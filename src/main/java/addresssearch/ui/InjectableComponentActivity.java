package addresssearch.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableComponentActivity extends ComponentActivity
    implements ns.c_2 {

  public final Object componentLock;
  public volatile ks.a_2 componentManager;
  public boolean injected;

  /**
   * The listener runs while ComponentActivity.onCreate dispatches context availability. Injection
   * therefore happens during super.onCreate, before c() is called.
   */
  public InjectableComponentActivity() {
    componentLock = new Object();
    injected = false;
    addOnContextAvailableListener(new ActivityInjectionListener(this));
  }

  /**
   * Double-checked locking: volatile plus the lock ensure that only one instance is created, even
   * with concurrent callers.
   */
  public final ks.a_2 getComponentManager() {
    if (componentManager == null) {
      Object obj = componentLock;
      synchronized (obj) {
        if (componentManager == null) {
          componentManager = new ks.a_2(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory from super rather than replacing it.
    return js.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object n() {
    return getComponentManager().n();
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate, so injection has already happened by then.
    getComponentManager().c();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Called after super.onDestroy has finished.
    getComponentManager().a();
  }
}
