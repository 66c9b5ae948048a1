package app.di2;

import android.app.Application;

import com.melvotec.consumer.FlinkApp;

public abstract class BaseApplication extends Application implements ns.c_2 {
    public boolean initialized = false;
    public final ks.d_2 component = new ks.d_2(new Object(){});

    @Override
    public final Object n() {
        return this.component.n();
    }

    @Override
    public void onCreate() {
        // Injects once, before super.onCreate. The instance must be a FlinkApp or the cast throws.
        if (!this.initialized) {
            this.initialized = true;
            ((AppInjector) this.component.n()).injectApp((FlinkApp) this);
        }
        super.onCreate();
    }
}
