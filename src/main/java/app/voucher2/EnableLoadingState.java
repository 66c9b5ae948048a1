/*
 * Returns a copy of a VoucherInputState with its Boolean argument true and the other two arguments
 * null, under mask 123.
 */
package app.voucher2;

import app.ui.callbacks2.VoucherInputState;

import kotlin.jvm.functions.Function1;

public final class EnableLoadingState implements Function1 {
    @Override
    public final Object invoke(Object input) {
        VoucherInputState data = (VoucherInputState) input;
        return VoucherInputState.copy(data, null, true, null, 123);
    }
}
