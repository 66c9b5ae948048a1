/*
 * Zero-argument callback with three modes chosen by kind. Kind 0 returns the LARGE_PRODUCT_TILES
 * boolean from a FlagProvider. Kind 1 sends OnPrivacyClicked to a ReferralViewModel and returns
 * Unit. Any other kind returns a() of the first KType in a list source.
 */
package app.orderagain;

import java.util.List;

import app.analytics2.FlagProvider;
import app.checkout.OnPrivacyClicked;
import app.feature.referfriend.ReferralViewModel;
import featureflags.BooleanFeatureFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class OrderAgainThunk implements Function0 {
    public final int kind;
    public final Object source;

    public OrderAgainThunk(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ((FlagProvider) source).getBoolean(BooleanFeatureFlag.LARGE_PRODUCT_TILES);
            }
            case 1: {
                ((ReferralViewModel) source).onAction(OnPrivacyClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                // The list must be non-empty, or get(0) throws IndexOutOfBoundsException.
                return ((KType) ((List) source).get(0)).a();
            }
        }
    }
}
