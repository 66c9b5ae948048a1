/*
 * Base activity whose ks.a_2 manager is created lazily and tied to the lifecycle: c() runs after
 * super.onCreate and a() after super.onDestroy. n() delegates to the manager. The constructor
 * registers a HomeActivityContextListener, which performs the one-time injected step.
 */
package app.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Custom FragmentActivity with injection support
 */
public abstract class InjectedFragmentActivity extends FragmentActivity implements ns.c_2 {
    public volatile ks.a_2 componentManager;
    public final Object lock;
    public boolean injected;

    public InjectedFragmentActivity() {
        this.lock = new Object();
        this.injected = false;
        // Registering here places the listener before onCreate, where context-available callbacks
        // are dispatched.
        addOnContextAvailableListener(new HomeActivityContextListener(this));
    }

    public final ks.a_2 getComponentManager() {
        // The volatile field and the lock make concurrent first calls agree on one instance.
        if (this.componentManager == null) {
            synchronized (this.lock) {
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
        return getComponentManager().n();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }
}
