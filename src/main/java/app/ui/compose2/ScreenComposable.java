/*
 * Restart lambda that re-runs ScreenComposablesKt.ViewModelContent with the view model, modifier
 * and action handler captured at construction.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.modifier.Modifier2;
import app.util.collections.HelpCenterViewModel4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public final HelpCenterViewModel4 state;
    public final Modifier2 modifier;
    public final Function1 onAction;

    /**
     * The flags argument is not stored, because invoke sends a fixed value instead.
     */
    public ScreenComposable(HelpCenterViewModel4 state, Modifier2 modifier, Function1 onAction, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // 49 is 1 + 16 + 32. The low bit forces the call, and bits 4 and 5 are fixed changed bits,
        // whatever changedArg holds.
        ScreenComposablesKt.ViewModelContent(this.state, this.modifier, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
