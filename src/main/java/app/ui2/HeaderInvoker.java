/*
 * Composer callback that calls ContentKt.Content again with the stored card header state and
 * modifier and a mask built from the constant 1. The changed value it receives is read but not
 * used.
 */
package app.ui2;

import h0.ChangedFlags;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.Modifier2;

public final class HeaderInvoker implements Function2 {
    public final CardHeaderState state;
    public final Modifier2 modifier;

    public HeaderInvoker(CardHeaderState state, Modifier2 modifier, int i) {
            this.state = state;
            this.modifier = modifier;
        }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        ((Integer) value).intValue();
        ContentKt.Content(this.state, this.modifier, (Composer) composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
