/*
 * Captures a default VoucherState, a Function0, an l_2 and an int, and replays them into
 * VoucherSections.defaultVoucher whenever the Function2 runs with a q_2.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class TabTapInvoker implements Function2 {
    public final Function0 this$0;
    public final VoucherState.Default this$1;
    public final l_2 this$2;
    public final int state;

    public TabTapInvoker(VoucherState.Default defaultState, Function0 function0, l_2 modifier, int i) {
        this.this$1 = defaultState;
        this.this$0 = function0;
        this.this$2 = modifier;
        this.state = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // Setting the lowest bit turns a stored 0 into 1 and leaves odd values unchanged before
        // l1_2.a.
        int updateChangedFlags = l1_2.a(this.state | 1);
        // The Default state is passed first, then the callback and the l_2, followed by the q_2
        // and the flags.
        VoucherSections.defaultVoucher(this.this$1, this.this$0, this.this$2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
