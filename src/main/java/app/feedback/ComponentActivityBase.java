package app.feedback;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * The component manager is created lazily and shared by n(), onCreate and onDestroy.
 */
public abstract class ComponentActivityBase extends androidx.fragment.app.x_2 implements ns.c_2 {
    public volatile ks.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public ComponentActivityBase() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available during creation.
        addOnContextAvailableListener(new FeedbackActivityInjector(this));
    }

    public final ks.a_2 getComponentManager() {
        // Double-checked locking on a volatile field creates exactly one manager, even with
        // concurrent first calls.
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
        // The component manager is called only after super.onCreate, once the context listeners
        // have run.
        super.onCreate(savedInstanceState);
        getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }
}
