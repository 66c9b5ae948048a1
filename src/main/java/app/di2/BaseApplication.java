/*
 * Application base that owns the Hilt application component manager. The manager gets an
 * AppComponent for this application from the supplier. onCreate injects the application once
 * through AppInjector, then calls super.onCreate. Subclasses must be the concrete app class named
 * in the cast.
 */
package app.di2;

import android.app.Application;

import com.melvotec.consumer.FlinkApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean initialized = false;
    /**
     * The supplier builds a new AppComponent bound to this application whenever the manager asks
     * it for one.
     */
    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(BaseApplication.this);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag stops repeat injection if onCreate runs again on this instance.
        if (!this.initialized) {
            this.initialized = true;
            ((AppInjector) this.component.generatedComponent()).injectApp((FlinkApp) this);
        }
        // Injection comes first, so injected members are set by the time a subclass's onCreate
        // continues after its super call.
        super.onCreate();
    }
}
