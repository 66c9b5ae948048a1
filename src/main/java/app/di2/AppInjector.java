package app.di2;

import com.melvotec.consumer.FlinkApp;

/**
 * Entry point for FlinkApp field injection.
 */
public interface AppInjector {

    /**
     * Fills the injected fields of the given application instance.
     */
    void injectApp(FlinkApp instance);
}
