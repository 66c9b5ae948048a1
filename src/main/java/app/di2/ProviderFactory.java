package app.di2;

import providers.MemoizingProvider;
import providers.ValueProvider;

/**
 * Creates cached providers backed by the app component's switching provider.
 */
public final class ProviderFactory {

    /**
     * Creates a cached provider for the given switch id.
     */
    public static ValueProvider createProvider(AppComponent appComponent, int scopeId) {
        // The switching provider is wrapped, so the value for this id is built once and then
        // reused.
        return MemoizingProvider.wrap(new AppComponent.SwitchingProvider<>(appComponent, scopeId));
    }
}
