/*
 * Function0 that for kind 0 returns BrazeImageUtils.w(), and for any other kind does nothing and
 * returns Unit.
 */
package app.braze.callbacks;

import com.braze.support.BrazeImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageOrUnitSupplier implements Function0 {
    public final int kind;

    public ImageOrUnitSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeImageUtils.w();
            // This branch acts as a no-op callback.
            default:
                return Unit.INSTANCE;
        }
    }
}
