/*
 * Selects between two no-argument calls by kind: 0 returns u6_2.a(), and anything else returns
 * BrazeConfigurationProvider.q().
 */
package app.deferred;

import app.core.u6_2;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplier3 implements Function0<Object> {
    /**
     * Only 0 is matched; every other value takes the default branch.
     */
    public final int kind;

    public ConfigSupplier3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return u6_2.a();
            default:
                return BrazeConfigurationProvider.q();
        }
    }
}
