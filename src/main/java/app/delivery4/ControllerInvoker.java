/*
 * Captures a VoucherState, two Function0 callbacks, an l_2 and an int, and replays them into
 * VoucherSections.voucherSelector whenever the Function2 is invoked with a q_2.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class ControllerInvoker implements Function2 {
    public final VoucherState this$0;
    public final Function0 this$1;
    public final Function0 this$2;
    public final l_2 this$3;
    public final int state;

    public ControllerInvoker(VoucherState voucherState, Function0 function0, Function0 function02, l_2 modifier, int i) {
        this.this$0 = voucherState;
        this.this$1 = function0;
        this.this$2 = function02;
        this.this$3 = modifier;
        this.state = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // The captured int has its lowest bit forced on before l1_2.a, so 0 becomes 1 and 2
        // becomes 3.
        int updateChangedFlags = l1_2.a(this.state | 1);
        // Arguments follow the constructor's order, with the q_2 and the computed flags placed
        // last.
        VoucherSections.voucherSelector(this.this$0, this.this$1, this.this$2, this.this$3, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
