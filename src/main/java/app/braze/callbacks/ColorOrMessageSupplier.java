/*
 * Function0 that picks between two static calls without arguments by its fixed kind.
 */
package app.braze.callbacks;

import app.core.t6_2;

import com.braze.support.i_2;

import kotlin.jvm.functions.Function0;

public final class ColorOrMessageSupplier implements Function0 {
    public final int kind;

    public ColorOrMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return i_2.b();
            // Kinds other than 0, negatives included, return t6_2.b().
            default:
                return t6_2.b();
        }
    }
}
