/*
 * Function0 with two modes. Kind 0 reads the LARGE_PRODUCT_TILES flag from a FlagProvider and
 * returns it. Any other kind reads field N of an M.k_2 target and passes its negation to the
 * Function1 in field O.
 */
package app.deals.ui;

import app.analytics2.FlagProvider;

import featureflags.BooleanFeatureFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DealsSupplierAction implements Function0 {
    public final int kind;
    public final Object target;

    public DealsSupplierAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                FlagProvider featureFlagProvider = (FlagProvider) target;
                return featureFlagProvider.getBoolean(BooleanFeatureFlag.LARGE_PRODUCT_TILES);
            }
            default: {
                M.k_2 node = (M.k_2) target;
                Function1 onValueChange = node.O;
                // For example, if N is true, the callback receives false. N itself is not written
                // here; only the callback sees the new value.
                onValueChange.invoke(Boolean.valueOf(!node.N));
                return Unit.INSTANCE;
            }
        }
    }
}
