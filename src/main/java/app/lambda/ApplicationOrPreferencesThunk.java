/*
 * Wraps one captured object as a no-argument function that returns a value picked by selector,
 * including a SoldaVikConfigDto read from a feature-flag repository.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrPreferencesThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrPreferencesThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        // Selector 0 expects an Application, 1 an AppIdentityInjector, and any other value a
        // PreferencesRepositoryImpl whose flag repository is asked for
        // SoldaVikConfig.DEFAULT.
        switch (this.selector) {
            // Both static branches return whatever the called method yields, unchanged.
            case 0: return getMessageVersion.c1((android.app.Application) this.captured);
            case 1: return io.intercom.android.sdk.AppIdentityInjector.b((io.intercom.android.sdk.AppIdentityInjector) this.captured);
            // The flag lookup repeats on every invoke rather than being cached here, and its
            // result is cast to SoldaVikConfigDto.
            default: return (com.melvotec.consumer.library.featureflags.flags.decodabledto.SoldaVikConfigDto) ((ads.preferences.PreferencesRepositoryImpl) this.captured).featureFlagRepository.getDecodableValue(featureflags.DecodableFlag.SoldaVikConfig.DEFAULT);
        }
    }
}
