package app.address6;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import ns.c_2;

public abstract class AddressActivityBase extends ComponentActivity implements c_2 {
    /**
     * Double-checked locking. volatile makes a fully built manager visible to other threads, and
     * lock ensures that only one is ever created.
     */
    public volatile ks.a_2 componentCache;
    public final Object lock = new Object();
    public boolean injected = false;

    public AddressActivityBase() {
        // The listener is registered in the constructor so it is in place before the context first
        // becomes available.
        addOnContextAvailableListener(new AddressInjectionListener(this));
    }

    public final ks.a_2 componentManager() {
        if (this.componentCache == null) {
            synchronized (this.lock) {
                if (this.componentCache == null) {
                    this.componentCache = new ks.a_2(this);
                }
            }
        }
        return this.componentCache;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // ns.c_2
    public final Object n() {
        return componentManager().n();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate runs first, so the context listener has already fired when c is called.
        // On destroy, a is called after super.onDestroy.
        componentManager().c();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        componentManager().a();
    }
}
