/*
 * Function0 that feeds one stored String to either BrazeImageUtils.p or q2_2.a, depending on the
 * kind; the same value serves both branches.
 */
package app.braze.callbacks;

import app.core.q2_2;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ImageOrUrlSupplier implements Function0 {
    /**
     * Passed along as-is on every invoke, null included.
     */
    public final String value;
    public final int kind;

    public ImageOrUrlSupplier(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeImageUtils.p(this.value);
            default:
                return q2_2.a(this.value);
        }
    }
}
