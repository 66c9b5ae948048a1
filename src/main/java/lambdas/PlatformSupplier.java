/*
 * Supplies one of three values by a fixed mode: FeatureFlagsDataStoreProvider$Companion.f for 0, a
 * PackedValue wrapping 0L for 1 and Braze.U0 otherwise.
 */
package lambdas;

import com.braze.Braze;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

import units.PackedValue;

public final class PlatformSupplier implements Function0 {
    public final int mode;

    public PlatformSupplier(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return FeatureFlagsDataStoreProvider$Companion.f();
            case 1:
                // A new PackedValue is built on every invoke, so the results are never the same
                // instance.
                return new PackedValue(0L);
            default:
                return Braze.U0();
        }
    }
}
