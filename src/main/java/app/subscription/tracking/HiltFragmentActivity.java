package app.subscription.tracking;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentActivity extends FragmentActivity implements ns.c_2 {
    public volatile ks.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Registering here means injection runs during ComponentActivity.onCreate, before this class's
     * onCreate body.
     */
    public HiltFragmentActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    public final ks.a_2 getComponentManager() {
        // Double-checked lazy creation on a volatile field, so concurrent callers share one
        // manager.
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
        // Runs after super.onCreate, so injection through the listener has already happened.
        getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after the superclass has finished its own teardown.
        getComponentManager().a();
    }
}
