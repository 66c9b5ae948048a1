/*
 * Restart lambda that calls HelpCenterScreensKt.HelpCenterMainScreen again with the captured main
 * view state, modifier and action callback. It passes the captured dirty bits, with bit 0 forced
 * on, through ChangedFlags.updateChangedFlags instead of using the composer's changed argument.
 */
package app.ui.compose2;

import app.helpcenter.state.HelpCenterMainViewState;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

public final class SectionWrapper implements Function2 {

    public final HelpCenterMainViewState $state;
    public final Modifier2 $modifier;
    public final Function1 $onAction;
    public final int $$dirty;

    public SectionWrapper(final HelpCenterMainViewState inState, final Modifier2 modifier, final Function1 onAction, final int changed) {
        super();
        this.$state = inState;
        this.$modifier = modifier;
        this.$onAction = onAction;
        this.$$dirty = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set whatever was captured; for example, a captured 0 becomes 1.
        int changed = ChangedFlags.updateChangedFlags(this.$$dirty | 1);
        HelpCenterScreensKt.HelpCenterMainScreen(this.$state, this.$modifier, this.$onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
