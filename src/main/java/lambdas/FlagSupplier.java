/*
 * Holds one FeatureFlag and, on invoke, passes it to FeatureFlagsDataStoreProvider$Companion.a
 * when the mode is 0, or to FeatureFlag.c for any other mode.
 */
package lambdas;

import com.braze.models.FeatureFlag;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class FlagSupplier implements Function0 {
    public final int mode;
    public final FeatureFlag flag;

    /**
     * The flag is the first argument and the mode the second.
     */
    public FlagSupplier(FeatureFlag featureFlag, int mode) {
        this.mode = mode;
        this.flag = featureFlag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return FeatureFlagsDataStoreProvider$Companion.a(this.flag);
            default:
                return FeatureFlag.c(this.flag);
        }
    }
}
