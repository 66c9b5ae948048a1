/*
 * Composer callback that calls ToolbarKt.Toolbar again with the stored toolbar state, the title
 * and action callbacks and the modifier, in that order, plus two stored mask values.
 */
package app.ui2;

import h0.ChangedFlags;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.Modifier2;

public final class SectionInvoker implements Function2 {
    public final ToolbarState state;
    public final Function0 title;
    public final Modifier2 modifier;
    public final Function0 action;
    public final int flags;
    public final int changedFlags;

    public SectionInvoker(ToolbarState state, Function0 title, Modifier2 modifier, Function0 action, int flags, int changedFlags) {
            this.state = state;
            this.title = title;
            this.modifier = modifier;
            this.action = action;
            this.flags = flags;
            this.changedFlags = changedFlags;
        }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        ((Integer) value).intValue();
        // flags is ORed with 1 and then passed through updateChangedFlags, so 8 becomes 9.
        // changedFlags is forwarded as is, and the composer's own changed value is read and
        // dropped.
        ToolbarKt.Toolbar(this.state, this.title, this.modifier, this.action, (Composer) composer, ChangedFlags.updateChangedFlags(this.flags | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
