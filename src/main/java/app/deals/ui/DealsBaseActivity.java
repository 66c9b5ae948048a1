/*
 * Base activity for the deals screen that lazily owns one ks.a_2 manager, shared by n(), the
 * lifecycle hooks and the view-model factory. The constructor registers DealsActivityInjector, so
 * the injected flag is set once a context exists. onCreate then calls c() and onDestroy calls a()
 * on the same manager.
 */
package app.deals.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class DealsBaseActivity extends FragmentActivity implements ns.c_2 {
    public volatile ks.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public DealsBaseActivity() {
        addOnContextAvailableListener(new DealsActivityInjector(this));
    }

    @Override
    public final Object n() {
        return getComponentManager().n();
    }

    public final ks.a_2 getComponentManager() {
        // Double-checked locking on the volatile field and the lock means only one manager is
        // created, even if several threads reach the first call together.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ks.a_2(this);
                }
            }
        }
        return componentManager;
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
