/*
 * Zero-argument callback with three modes chosen by kind. Kind 0 returns the LARGE_PRODUCT_TILES
 * flag from a FlagProvider. Kind 1 calls an OrderNumberClickHandler and returns Unit. Any other
 * kind passes a String source to the imported messaging-service companion's i and returns its
 * result.
 */
package app.orderagain;

import com.braze.push.BrazeFirebaseMessagingService;

import app.analytics2.FlagProvider;
import app.order.cards.OrderNumberClickHandler;
import featureflags.BooleanFeatureFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductTilesThunk implements Function0 {
    public final int kind;
    public final Object source;

    /**
     * source must match kind, or invoke throws ClassCastException.
     */
    public ProductTilesThunk(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((FlagProvider) source).getBoolean(BooleanFeatureFlag.LARGE_PRODUCT_TILES);
            case 1: {
                ((OrderNumberClickHandler) source).invoke();
                return Unit.INSTANCE;
            }
            default: {
                return BrazeFirebaseMessagingService.Companion.i((String) source);
            }
        }
    }
}
