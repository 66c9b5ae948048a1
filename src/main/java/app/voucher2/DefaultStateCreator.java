/*
 * Produces a new VoucherInputState built with 127 and both Boolean arguments false, whatever state
 * it is handed.
 */
package app.voucher2;

import app.ui.callbacks2.VoucherInputState;

import kotlin.jvm.functions.Function1;

public final class DefaultStateCreator implements Function1 {
    @Override
    public final Object invoke(Object input) {
        // The input state is ignored
        return new VoucherInputState(127, false, false);
    }
}
