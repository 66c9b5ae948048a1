package app.di2;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Creates cached providers backed by the app component's switching provider.
 */
public final class ProviderFactory {

    /**
     * Creates a cached provider for the given switch id.
     */
    public static <T> Provider<T> createProvider(AppComponent appComponent, int scopeId) {
        // The switching provider is wrapped, so the value for this id is built once and then
        // reused.
        return DoubleCheck.provider(new AppComponent.SwitchingProvider<T>(appComponent, scopeId));
    }
}
