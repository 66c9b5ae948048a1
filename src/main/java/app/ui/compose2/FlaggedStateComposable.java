/*
 * Restart lambda that calls ScreenKt.renderState again with the reasons view state, modifier and
 * action handler it captured.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.helpcenter.state.HelpCenterReasonsViewState;
import app.ui.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlaggedStateComposable implements Function2 {
    public final HelpCenterReasonsViewState state;
    public final Modifier2 modifier;
    public final Function1 onAction;
    /**
     * The caller's changed flags, kept so that the re-call forwards them.
     */
    public final int flags;

    public FlaggedStateComposable(HelpCenterReasonsViewState state, Modifier2 modifier, Function1 onAction, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORing in 1 marks the re-call as forced; for example, flags 2 becomes 3 before
        // updateChangedFlags. changedArg is read and ignored.
        ScreenKt.renderState(this.state, this.modifier, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
