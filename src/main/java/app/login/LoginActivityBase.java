package app.login;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import ns.c_2;

public abstract class LoginActivityBase extends ComponentActivity implements c_2 {
    /**
     * Double-checked locking. volatile makes a fully built manager visible to other threads, and
     * lock ensures only one is created.
     */
    public volatile ks.a_2 componentCache;
    public final Object lock = new Object();
    public boolean injected = false;

    public LoginActivityBase() {
        // The listener is registered in the constructor so it exists before the context first
        // becomes available.
        addOnContextAvailableListener(new LoginInjectionListener(this));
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
        // This follows super.onCreate, so injection has already happened. onDestroy calls a only
        // after super.onDestroy.
        componentManager().c();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        componentManager().a();
    }
}
