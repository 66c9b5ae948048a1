/*
 * Click action that passes a new VoucherRefreshJob block for the captured sheet state to Vt.i_2.c
 * on the captured scope, then returns Unit.
 */
package app.voucher.ui;

import Vt.L_2;

import app.compose.material.p2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchOnClickAction implements Function0 {
    public final L_2 scope;
    public final p2_2 state;

    public LaunchOnClickAction(L_2 scope, p2_2 state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A new block is created on every call, so repeated clicks each hand over their own block.
        VoucherRefreshJob block = new VoucherRefreshJob(state, null);
        Vt.i_2.c(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
