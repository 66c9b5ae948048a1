/*
 * Composer callback that calls LabelInfoView.LabelInfo again with the stored label info state and
 * modifier, plus two stored mask values.
 */
package app.ui2;

import h0.ChangedFlags;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.Modifier2;

public final class RowInvoker implements Function2 {
    public final LabelInfoState state;
    public final Modifier2 modifier;
    public final int flags;
    public final int changedFlags;

    public RowInvoker(LabelInfoState state, Modifier2 modifier, int flags, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        ((Integer) value).intValue();
        // flags gets bit 0 set before updateChangedFlags, so 2 becomes 3. changedFlags is passed
        // through unchanged as the last argument, and the incoming changed value is not used.
        LabelInfoView.LabelInfo(this.state, this.modifier, (Composer) composer, ChangedFlags.updateChangedFlags(this.flags | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
