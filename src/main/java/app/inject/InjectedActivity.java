/*
 * Activity base that creates one ks.a_2 per instance on first use. It calls c() on that object
 * after onCreate and a() after onDestroy. The constructor registers InjectedActivityListener,
 * which reads the component through n().
 */
package app.inject;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectedActivity extends FragmentActivity implements ns.c_2 {
    // Created lazily by generatedComponent()
    public volatile ks.a_2 component;

    public final Object lock = new Object();

    public boolean injected = false;

    public InjectedActivity() {
        this.addOnContextAvailableListener(new InjectedActivityListener(this));
    }

    public final ks.a_2 generatedComponent() {
        // Double-checked locking. volatile makes a component built under lock visible to other
        // threads, and the second null check stops two threads from each building one.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ks.a_2(this);
                }
            }
        }
        return component;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        return generatedComponent().n();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        generatedComponent().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        generatedComponent().a();
    }
}
