package app.deleteaccount;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for DeleteAccountActivity. The listener registered in the constructor casts the owner to
 * DeleteAccountActivity, so any other subclass fails with ClassCastException.
 */
public abstract class GeneratedComponentActivity extends FragmentActivity implements ns.c_2 {
    public boolean contextInjected;
    public volatile ks.a_2 componentManager;
    public final Object componentLock = new Object();

    public GeneratedComponentActivity() {
        contextInjected = false;
        // Injection runs once the activity context becomes available
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the lock
     * ensures only one manager is ever created per activity.
     */
    public final ks.a_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ks.a_2(this);
                }
            }
        }
        return componentManager;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().a();
    }
}
