/*
 * Click action that first passes a VoucherStopEffect block for the captured sheet state to
 * Vt.i_2.c on the captured scope. It then calls onShow with the captured voucher and the
 * VOUCHER_DETAILS screen value.
 */
package app.voucher.ui;

import app.ui.callbacks2.VoucherUiModel;

import Vt.L_2;

import app.checkout4.CheckoutFlowCallbacks;

import app.compose.material.p2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoucherDetailsAction implements kotlin.jvm.functions.Function0 {
    public final L_2 scope;
    public final Function2 onShow;
    public final VoucherUiModel voucher;
    public final p2_2 state;

    public VoucherDetailsAction(L_2 scope, Function2 function2, VoucherUiModel voucherUiModel, p2_2 sheetState) {
        this.scope = scope;
        this.onShow = function2;
        this.voucher = voucherUiModel;
        this.state = sheetState;
    }

    @Override
    public final Object invoke() {
        VoucherStopEffect block = new VoucherStopEffect(this.state, null);
        Vt.i_2.c(this.scope, null, null, block, 3);
        // onShow is called in the same invocation, right after Vt.i_2.c returns.
        this.onShow.invoke(this.voucher, CheckoutFlowCallbacks.VoucherScreen.VOUCHER_DETAILS);
        return Unit.INSTANCE;
    }
}
