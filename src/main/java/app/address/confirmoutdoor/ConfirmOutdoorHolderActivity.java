package app.address.confirmoutdoor;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class ConfirmOutdoorHolderActivity extends ComponentActivity implements ns.c_2 {

    public volatile ks.a_2 componentManager;

    public final Object lock;
    public boolean injected;

    public ConfirmOutdoorHolderActivity() {
        this.lock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before onCreate dispatches
        // context availability.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the lock ensures only one is created.
     */
    public final ks.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (lock) {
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().c();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }
}
