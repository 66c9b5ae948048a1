/*
 * Composer callback that calls ListItemForModel again with the captured list item state, modifier
 * and click callback; the trailing int constructor argument is not stored.
 */
package app.ui2;

import h0.ChangedFlags;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import v0.Modifier2;

public final class ButtonInvoker implements Function2 {
    public final ListItemState state;
    public final Modifier2 modifier;
    public final Function1 onClick;

    public ButtonInvoker(ListItemState state, Modifier2 modifier, Function1 onClick, int i) {
        this.state = state;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        ((Integer) value).intValue();
        // The changed value the composer passes in is read but not used; a fixed 3073 goes through
        // updateChangedFlags instead.
        ListItemKt.ListItemForModel(this.state, this.modifier, this.onClick, (Composer) composer, ChangedFlags.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
