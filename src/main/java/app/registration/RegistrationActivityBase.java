package app.registration;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Same setup as the help center activity base, but it extends ComponentActivity rather than
 * FragmentActivity.
 */
public abstract class RegistrationActivityBase extends ComponentActivity implements ns.c_2 {
    public final Object componentLock = new Object();
    public volatile ks.a_2 componentManagerInstance;
    public boolean injected = false;

    public RegistrationActivityBase() {
        addOnContextAvailableListener(new RegistrationActivityListener((RegistrationActivityBase) this));
    }

    /**
     * Double-checked locking on componentLock. The volatile field makes the single assigned
     * instance visible to all threads.
     */
    public final ks.a_2 componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ks.a_2(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // ns.c_2
    public final Object n() {
        return componentManager().n();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // c() runs only after super.onCreate, and a() runs only after super.onDestroy.
        componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().a();
    }
}
