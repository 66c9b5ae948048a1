package app.base;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.screens.userinput.ContextAvailableListener;

public abstract class GeneratedComponentActivity extends ComponentActivity implements ns.c_2 {
    public volatile ks.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedComponentActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    /**
     * Double-checked locking: the volatile field makes the unlocked read see a fully built
     * manager, and the lock makes sure only one is created.
     */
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
        // Runs after super.onCreate, and the matching a() runs in onDestroy, also after super.
        componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().a();
    }
}
