/*
 * Click action that passes a new VoucherStartEffect block for the captured sheet state to Vt.i_2.c
 * on the captured scope, then returns Unit.
 */
package app.voucher.ui;

import Vt.L_2;

import app.compose.material.p2_2;

import kotlin.Unit;

public final class LaunchAction implements kotlin.jvm.functions.Function0 {
    public final L_2 scope;
    public final p2_2 state;

    public LaunchAction(L_2 scope, p2_2 sheetState) {
        this.scope = scope;
        this.state = sheetState;
    }

    @Override
    public final Object invoke() {
        // A fresh block is built on each click, so no block is shared between invocations.
        VoucherStartEffect block = new VoucherStartEffect(this.state, null);
        Vt.i_2.c(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
