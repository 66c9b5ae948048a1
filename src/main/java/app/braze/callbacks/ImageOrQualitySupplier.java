/*
 * Function0 whose fixed kind selects BrazeImageUtils.n() for 0 or q4_2.a() for anything else; each
 * invoke repeats the call.
 */
package app.braze.callbacks;

import app.core.q4_2;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ImageOrQualitySupplier implements Function0 {
    public final int kind;

    public ImageOrQualitySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeImageUtils.n();
            default:
                return q4_2.a();
        }
    }
}
