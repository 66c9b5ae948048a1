/*
 * Restart lambda that renders HelpCenterImagesScreenKt.HelpCenterImagesScreen again with the
 * captured images view state, modifier and action callback. Its flags come from the constant 1 run
 * through ChangedFlags.updateChangedFlags, regardless of the changed value the composer supplies.
 */
package app.ui.compose2;

import app.helpcenter.state.HelpCenterImagesViewState;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

public final class StateForwardingLambda implements Function2 {

    public final HelpCenterImagesViewState $state;
    public final Modifier2 $modifier;
    public final Function1 $onAction;

    public StateForwardingLambda(final HelpCenterImagesViewState inState, final Modifier2 modifier, final Function1 onAction, final int changed) {
        super();
        this.$state = inState;
        this.$modifier = modifier;
        this.$onAction = onAction;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ChangedFlags.updateChangedFlags(1);
        HelpCenterImagesScreenKt.HelpCenterImagesScreen(this.$state, this.$modifier, this.$onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
