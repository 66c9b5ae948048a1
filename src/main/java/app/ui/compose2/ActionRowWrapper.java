/*
 * Restart lambda that calls HelpCenterScreensKt.ActionRow again with the captured label, enabled
 * flag and click handler. It passes the captured dirty bits, with bit 0 set, through
 * ChangedFlags.updateChangedFlags instead of using the composer's changed argument.
 */
package app.ui.compose2;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowWrapper implements Function2 {

    public final String $label;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $$dirty;

    public ActionRowWrapper(final String inLabel, final boolean enabled, final Function0 onClick, final int changed) {
        super();
        this.$label = inLabel;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$dirty = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // For example, a captured $$dirty of 6 becomes 7 before updateChangedFlags.
        int changed = ChangedFlags.updateChangedFlags(this.$$dirty | 1);
        HelpCenterScreensKt.ActionRow(this.$label, this.$enabled, this.$onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
