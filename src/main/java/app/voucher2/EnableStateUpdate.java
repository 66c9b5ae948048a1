/*
 * Maps a VoucherUiModel to a copy with first Boolean true and second false under mask 32511;
 * DisableStateUpdate differs only in that first argument.
 */
package app.voucher2;

import app.ui.callbacks2.VoucherUiModel;

import kotlin.jvm.functions.Function1;

public final class EnableStateUpdate implements Function1 {
    @Override
    public final Object invoke(Object input) {
        VoucherUiModel item = (VoucherUiModel) input;
        return VoucherUiModel.copy(item, true, false, 32511);
    }
}
