package app.showcase.callbacks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class DebugScreenBaseActivity extends i.b_2 implements ns.c_2 {
    /**
     * Must stay volatile, because the double-checked read in getComponentManager relies on it to
     * publish a fully constructed instance.
     */
    public volatile ks.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public DebugScreenBaseActivity() {
        addOnContextAvailableListener(new DebugScreenContextListener(this));
    }

    @Override
    public final Object n() {
        return getComponentManager().n();
    }

    // Lazily created once, guarded by double-checked locking.
    public final ks.a_2 getComponentManager() {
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate dispatches the context-available listeners, so injection has already run
        // by the time c() is called.
        getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }
}
