/*
 * Wraps a call to CheckoutScreensKt.TermsText in a Function2, replaying the captured Function1,
 * l_2 and int against the q_2 it is given.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class ChangedFlagsInvoker implements Function2 {
    public final int state;
    public final Function1 this$0;
    public final l_2 this$1;

    public ChangedFlagsInvoker(int i, Function1 function1, l_2 modifier) {
        this.this$0 = function1;
        this.this$1 = modifier;
        this.state = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 sets only the lowest bit, so a stored 6 reaches l1_2.a as 7. As in
        // TermsText's other caller, the flags precede the q_2.
        CheckoutScreensKt.TermsText(l1_2.a(this.state | 1), composer, this.this$0, this.this$1);
        return Unit.INSTANCE;
    }
}
