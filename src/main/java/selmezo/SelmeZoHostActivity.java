package selmezo;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/** Base activity that sets up dependency injection for the address confirmation screen. */
public abstract class SelmeZoHostActivity extends ComponentActivity implements ns.c_2 {
    public volatile ks.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public SelmeZoHostActivity() {
        // Registered in the constructor so the listener exists before onCreate dispatches context
        // availability.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    public final ks.a_2 getComponentManager() {
        // Double-checked locking. The volatile field plus the lock ensure only one ks.a_2 is ever
        // created, even with concurrent callers.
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs after super.onCreate, so injection from the context listener has already
        // happened.
        getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The component manager is released only after the superclass has finished destroying the
        // activity.
        getComponentManager().a();
    }
}
