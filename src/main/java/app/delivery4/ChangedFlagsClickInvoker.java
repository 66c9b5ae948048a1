/*
 * Wraps a call to CheckoutKt.TermsText in a Function2, reusing the Function1, l_2 and int captured
 * at construction each time it is run with a q_2 argument.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class ChangedFlagsClickInvoker implements Function2 {
    public final Function1 this$0;
    public final l_2 this$1;
    public final int state;

    public ChangedFlagsClickInvoker(int i, Function1 function1, l_2 modifier) {
        this.this$0 = function1;
        this.this$1 = modifier;
        this.state = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        // The stored int gets its lowest bit set before l1_2.a sees it, so 4 becomes 5 and 5 stays
        // 5. Here the flags come first, ahead of the q_2.
        CheckoutKt.TermsText(l1_2.a(this.state | 1), composer, this.this$0, this.this$1);
        return Unit.INSTANCE;
    }
}
