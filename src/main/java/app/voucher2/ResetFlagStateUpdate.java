/*
 * Copies a VoucherUiModel with both Boolean arguments false and mask 32511, exactly as
 * DisableStateUpdate does.
 */
package app.voucher2;

import app.ui.callbacks2.VoucherUiModel;

import kotlin.jvm.functions.Function1;

public final class ResetFlagStateUpdate implements Function1 {
    @Override
    public final Object invoke(Object input) {
        VoucherUiModel item = (VoucherUiModel) input;
        return VoucherUiModel.copy(item, false, false, 32511);
    }
}
