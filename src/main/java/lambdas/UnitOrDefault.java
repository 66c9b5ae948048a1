/*
 * Returns FeatureFlagsDataStoreProvider$Companion.e for mode 0; any other mode returns
 * Unit.INSTANCE and does nothing else.
 */
package lambdas;

import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitOrDefault implements Function0 {
    /**
     * The mode is final, so a given instance always takes the same branch.
     */
    public final int mode;

    public UnitOrDefault(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return FeatureFlagsDataStoreProvider$Companion.e();
            default:
                return Unit.INSTANCE;
        }
    }
}
