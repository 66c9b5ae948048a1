package feature.substitutes.hilt;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class SubstitutesActivityBase extends FragmentActivity implements ns.c_2 {
    /**
     * Must stay volatile: the double-checked lock in componentManager() relies on it to publish a
     * fully built instance to other threads.
     */
    public volatile ks.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SubstitutesActivityBase() {
        // Registered at construction so it fires while super.onCreate runs, before
        // componentManager().c().
        addOnContextAvailableListener(new SubstitutesActivityListener(this));
    }

    // Creates the component manager lazily with double-checked locking.
    public final ks.a_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        return componentManager().n();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onDestroy mirrors this with a() on the same lazily created manager.
        componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().a();
    }
}
