/*
 * Base activity for the collection detail screen that owns one lazily built ks.a_2 component
 * manager and ties it to the activity lifecycle. A listener registered in the constructor pulls
 * the component through n() once a context exists. onCreate calls c() and onDestroy calls a() on
 * that same manager. The default view model factory is passed through js.a_2.a.
 */
package app.cart.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class CollectionDetailActivityBase extends FragmentActivity implements ns.c_2 {
    /**
     * Marked volatile so that the unlocked null check in componentManager() sees a manager built
     * fully on another thread.
     */
    public volatile ks.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * The listener sets this so that the component is fetched at most once for each instance.
     */
    public boolean injected = false;

    public CollectionDetailActivityBase() {
        addOnContextAvailableListener(new CollectionDetailActivityListener(this));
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
        // This runs after super.onCreate. ComponentActivity dispatches context-available callbacks
        // there, so the listener has already fetched the component.
        componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().a();
    }
}
