package app.checkout.flow;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableActivity extends ComponentActivity implements ns.c_2 {
    public volatile ks.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registering the listener in the constructor ensures injection runs when the context
        // first becomes available.
        addOnContextAvailableListener(new OrderTrackingInjector(this));
    }

    public final ks.a_2 componentManager() {
        // This is double-checked locking. The field is volatile, so the second check under the
        // lock sees another thread's write, and only one ks.a_2 is ever created.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ks.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        return componentManager().n();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // c is called only after super.onCreate has finished.
        componentManager().c();
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        // a is called only after super.onDestroy has finished.
        componentManager().a();
    }
}
