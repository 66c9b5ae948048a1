/*
 * Base activity that lazily creates one ks.a_2 component manager and ties calls on it to the
 * activity lifecycle. The constructor registers a context listener that flips the injected flag on
 * the first context. onCreate calls c() and onDestroy calls a(), each after the superclass method.
 */
package app.feed.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class ProductHiltActivity extends i.b_2 implements ns.c_2 {
    public volatile ks.a_2 componentManager;
    public final Object lock;
    /**
     * ProductActivityContextListener sets this on the first context, so the listener's body runs
     * once.
     */
    public boolean injected;

    public ProductHiltActivity() {
        super();
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ProductActivityContextListener(this));
    }

    public final ks.a_2 componentManager() {
        // This is double-checked locking. The volatile field lets the unlocked read see a fully
        // built manager, and the second check under the lock stops two threads from each creating
        // one.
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
        // The superclass default factory is handed to js.a_2.a, and its result is returned in its
        // place.
        return js.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        return this.componentManager().n();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.componentManager().a();
    }
}
