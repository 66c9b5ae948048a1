/*
 * Composable lambda that calls VoucherComposables2.AddVoucherButton again with the captured click
 * callback and flags, reading and discarding the integer passed at call time.
 */
package app.voucher.ui;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda implements Function2 {
    public final Function0 onClick;
    public final int changedFlags;

    public ActionContentLambda(Function0 function0, int i) {
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the captured flags is set before l1_2.a; for example, 6 becomes 7 and 7 stays
        // 7.
        int updatedFlags = l1_2.a(this.changedFlags | 1);
        VoucherComposables2.AddVoucherButton(this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
