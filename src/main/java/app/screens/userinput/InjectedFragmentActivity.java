/*
 * Base FragmentActivity that lazily creates a ks.a_2 component manager for itself and exposes that
 * manager's n result. The constructor registers a ContextAvailableListener with variant 0, which
 * runs once when the context becomes available and reads n. onCreate then calls c and onDestroy
 * calls a on the same manager.
 */
package app.screens.userinput;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectedFragmentActivity extends FragmentActivity implements ns.c_2 {

    /**
     * Double-checked locking: a volatile read comes first, then a recheck under lock, so
     * concurrent first calls still create a single manager.
     */
    @Nullable
    public volatile ks.a_2 cachedComponentManager;
    public final Object lock = new Object();
    /**
     * Set by ContextAvailableListener so that its setup runs only once.
     */
    public boolean injected = false;

    public InjectedFragmentActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 0));
    }

    @NonNull
    public final ks.a_2 componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new ks.a_2(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this activity and the superclass factory to js.a_2.a and returns its result.
        return js.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        return componentManager().n();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ks.a_2 componentManager = componentManager();
        componentManager.a();
    }
}
