package app.featureflags;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableActivity extends i.b_2 implements ns.c_2 {
  public final Object lock = new Object();
  public boolean injected = false;
  /**
   * volatile so a thread that skips the lock still sees a fully built manager.
   */
  public volatile ks.a_2 componentManager;

  public InjectableActivity() {
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    this.addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  public final ks.a_2 getComponentManager() {
    if (this.componentManager == null) {
      synchronized (this.lock) {
        // Checked again under the lock so that two racing threads never create two managers.
        if (this.componentManager == null) {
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
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.getComponentManager().c();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    this.getComponentManager().a();
  }
}
