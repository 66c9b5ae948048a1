/*
 * Function0 that returns BrazeImageUtils.u() for kind 0 and q1_2.b() for every other kind, calling
 * it again on each invoke.
 */
package app.braze.callbacks;

import app.core.q1_2;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ImageOrStateSupplier implements Function0 {
    public final int kind;

    public ImageOrStateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeImageUtils.u();
            default:
                return q1_2.b();
        }
    }
}
