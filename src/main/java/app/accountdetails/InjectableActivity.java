package app.accountdetails;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import ks.a_2;

import ns.c_2;

public abstract class InjectableActivity extends ComponentActivity implements c_2 {

    /**
     * volatile lets the unlocked first check in componentManager see a fully built instance.
     */
    public volatile a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so it fires inside super.onCreate, before
        // componentManager().c() runs.
        this.addOnContextAvailableListener(new ContextListener(this));
    }

    /** Lazily creates the component manager, guarded by double-checked locking. */
    public final a_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new a_2(this);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the lazily created manager, so a manager first created elsewhere is the one given
        // c().
        final a_2 manager = componentManager();
        manager.c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. The same manager instance created earlier receives a().
        final a_2 manager = componentManager();
        manager.a();
    }

}
