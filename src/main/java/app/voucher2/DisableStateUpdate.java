/*
 * Maps a VoucherUiModel to a copy with both Boolean arguments false, passing 32511 as the copy
 * mask.
 */
package app.voucher2;

import app.ui.callbacks2.VoucherUiModel;

import kotlin.jvm.functions.Function1;

public final class DisableStateUpdate implements Function1 {
    @Override
    public final Object invoke(Object input) {
        VoucherUiModel item = (VoucherUiModel) input;
        return VoucherUiModel.copy(item, false, false, 32511);
    }
}
