package app.helpcenter;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HelpCenterActivityBase extends FragmentActivity implements ns.c_2 {
    /**
     * Double-checked locking. The volatile field is read without the lock, and the lock ensures
     * only one instance is ever assigned.
     */
    public final Object componentLock = new Object();
    public volatile ks.a_2 componentManagerInstance;
    public boolean injected = false;

    public HelpCenterActivityBase() {
        addOnContextAvailableListener(new HelpCenterActivityListener((HelpCenterActivityBase) this));
    }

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
        // super.onCreate runs before c() here, and super.onDestroy runs before a() below. Keep
        // this order when adding lifecycle work.
        super.onCreate(bundle);
        componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().a();
    }
}
