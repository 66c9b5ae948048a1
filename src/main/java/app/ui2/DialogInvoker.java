/*
 * Composer callback that calls OrderDetailsCard again with the captured order state, modifier and
 * confirm and dismiss callbacks, then returns Unit.
 */
package app.ui2;

import h0.ChangedFlags;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.Modifier2;

public final class DialogInvoker implements Function2 {
    public final YourOrderState state;
    public final Modifier2 modifier;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public DialogInvoker(YourOrderState state, Modifier2 modifier, Function0 onConfirm, Function0 onDismiss, int i) {
        this.state = state;
        this.modifier = modifier;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        ((Integer) value).intValue();
        // A constant 1 goes through updateChangedFlags in place of the incoming changed value, and
        // the constructor's trailing int plays no part here.
        OrderDetailsKt.OrderDetailsCard(this.state, this.modifier, this.onConfirm, this.onDismiss, (Composer) composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
