/*
 * Re-invokes DeleteAccountDialog with the captured flag and two callbacks, taking the composer
 * from the first argument. It passes l1_2.a(1) whatever changed value arrives as the second
 * argument.
 */
package app.deleteaccount;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanContentLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public BooleanContentLambda(boolean enabled, Function0 function0, Function0 function02, int i) {
        this.enabled = enabled;
        this.onClick = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The enabled field fills the slot where DeleteAccountScreenContent passes
        // showConfirmation.
        DeleteAccountComposablesKt.DeleteAccountDialog(this.enabled, this.onClick, this.onDismiss, (q_2) composerArg, l1_2.a(1));
        return Unit.INSTANCE;
    }

}
