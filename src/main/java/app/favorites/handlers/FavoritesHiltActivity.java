package app.favorites.handlers;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class FavoritesHiltActivity extends FragmentActivity implements ns.c_2 {
    public volatile ks.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public FavoritesHiltActivity() {
        // The listener fires during super.onCreate, before getComponentManager().c() runs.
        addOnContextAvailableListener(new FavoritesContextListener(this));
    }

    @Override // ns.c_2
    public final Object n() {
        return getComponentManager().n();
    }

    /**
     * Uses double-checked locking. volatile makes the single ks.a_2 built here visible to every
     * thread.
     */
    public final ks.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ks.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().c();
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        // The lazily built manager serves from onCreate to onDestroy, and a() runs only after
        // super.onDestroy returns.
        getComponentManager().a();
    }
}
