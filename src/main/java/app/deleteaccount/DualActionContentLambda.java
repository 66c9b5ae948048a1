/*
 * Re-invokes DeleteAccountButtons with the two captured callbacks and the composer from the first
 * argument. It passes l1_2.a(1) whatever changed value arrives.
 */
package app.deleteaccount;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionContentLambda implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public DualActionContentLambda(Function0 function0, Function0 function02, int i) {
        // The first constructor argument becomes onDismiss and the second becomes onConfirm, and
        // invoke passes onDismiss first.
        this.onDismiss = function0;
        this.onConfirm = function02;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        DeleteAccountComposablesKt.DeleteAccountButtons(this.onDismiss, this.onConfirm, (q_2) composerArg, l1_2.a(1));
        return Unit.INSTANCE;
    }

}
