package app.analytics.checkout;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectingActivity extends i.b_2 implements ns.c_2 {

    public final Object componentLock;
    public boolean injected;
    public volatile ks.a_2 componentManager;

    public InjectingActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so it is in place before the context becomes available.
        this.addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first read see a fully built
     * manager.
     */
    public final ks.a_2 getComponentManager() {
        Object localRef = componentManager;
        if (localRef == null) {
            localRef = componentLock;
            synchronized (localRef) {
                // Checking again under the lock ensures two threads never both create a manager.
                if (componentManager == null) {
                    componentManager = new ks.a_2(this);
                }
                localRef = componentManager;
                return (ks.a_2) localRef;
            }
        } else {
            return (ks.a_2) localRef;
        }
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object n() {
        return this.getComponentManager().n();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getComponentManager().c();
    }

    public final void onDestroy() {
        super.onDestroy();
        this.getComponentManager().a();
    }
}
