/*
 * Re-invokes ErrorScreen with the captured content function and the composer taken from the first
 * argument.
 */
package app.deleteaccount;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function1 content;
    public final int changed;

    public ContentLambda(Function1 function1, int i) {
        this.content = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets the lowest bit of the stored flags before l1_2.a receives them; for
        // example, a stored 4 becomes 5.
        DeleteAccountComposablesKt.ErrorScreen(this.content, (q_2) composerArg, l1_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }

}
