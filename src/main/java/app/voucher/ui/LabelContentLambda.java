/*
 * Composable lambda that calls VoucherComposables2.AppliedVoucherItem again with the captured
 * label, click callback and flags, and discards the integer it receives at call time.
 */
package app.voucher.ui;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelContentLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The flags are the first parameter here, although they are stored last.
     */
    public LabelContentLambda(int i, String str, Function0 function0) {
        this.label = str;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before l1_2.a; for example, 4 becomes 5.
        int updatedFlags = l1_2.a(this.changedFlags | 1);
        VoucherComposables2.AppliedVoucherItem(this.label, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
