/*
 * Captures an applied VoucherState, a Function0, an l_2 and an int, and replays them into
 * VoucherSections.appliedVoucher each time it is invoked with a q_2.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class TabSelectInvoker implements Function2 {
    public final Function0 this$0;
    public final VoucherState.Applied this$1;
    public final l_2 this$2;
    public final int state;

    public TabSelectInvoker(VoucherState.Applied applied, Function0 function0, l_2 modifier, int i) {
        this.this$1 = applied;
        this.this$0 = function0;
        this.this$2 = modifier;
        this.state = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // The stored int has its lowest bit forced on, so 10 becomes 11, before l1_2.a derives the
        // flags.
        int updateChangedFlags = l1_2.a(this.state | 1);
        // The Applied state goes first, ahead of the callback, even though its field is numbered
        // this$1.
        VoucherSections.appliedVoucher(this.this$1, this.this$0, this.this$2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
