package app.wallet.inject;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Activity base with one-time injection through the listener registered below; the component
 * manager follows onCreate and onDestroy.
 */
public abstract class InjectedFragment extends FragmentActivity implements ns.c_2  {
    /**
     * volatile, so the unlocked first check in componentManager() sees a fully built instance.
     */
    public volatile ks.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectedFragment() {
        super();
        // Registered in the constructor so it is in place before a context becomes available.
        addOnContextAvailableListener(new WalletInjectListener(this));
    }

    // Created lazily, with double-checked locking.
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
        return js.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object n() {
        return this.componentManager().n();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // c() runs after super.onCreate, and a() after super.onDestroy.
        this.componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.componentManager().a();
    }
}
