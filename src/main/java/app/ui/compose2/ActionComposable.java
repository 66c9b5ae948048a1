/*
 * Restart lambda that re-renders the reasons banner through ScreenKt.renderBanner, using the
 * state, modifier and action handler captured at construction.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.helpcenter.state.HelpCenterReasonsViewState;
import app.ui.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {
    public final HelpCenterReasonsViewState host;
    public final Modifier2 modifier;
    public final Function1 onAction;

    /**
     * The flags argument is not kept, because invoke always sends the same value.
     */
    public ActionComposable(HelpCenterReasonsViewState host, Modifier2 modifier, Function1 onAction, int flags) {
        this.host = host;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // updateChangedFlags(1) sets only the low bit, so the callee is told to run rather than
        // skip, and no per-parameter bits are forwarded. changedArg is read but not used.
        ScreenKt.renderBanner(this.host, this.modifier, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
