/*
 * Returns a copy of a VoucherInputState with the Boolean argument false and the captured message,
 * under mask 107; EnableLoadingState passes true in that Boolean position.
 */
package app.voucher2;

import app.ui.callbacks2.VoucherInputState;

import kotlin.jvm.functions.Function1;

public final class MessageStateUpdate implements Function1 {
    public final String message;

    public MessageStateUpdate(String msg) {
        this.message = msg;
    }

    @Override
    public final Object invoke(Object input) {
        VoucherInputState data = (VoucherInputState) input;
        return VoucherInputState.copy(data, null, false, message, 107);
    }
}
