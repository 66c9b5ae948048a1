/*
 * Restart lambda that calls ListScreenKt.Body again with the images view state, modifier and
 * action handler it captured.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.helpcenter.state.HelpCenterImagesViewState;
import app.ui.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlaggedScreenComposable implements Function2 {
    public final HelpCenterImagesViewState state;
    public final Modifier2 modifier;
    public final Function1 onAction;
    /**
     * The caller's changed flags, kept so that the re-call forwards them.
     */
    public final int flags;

    public FlaggedScreenComposable(HelpCenterImagesViewState state, Modifier2 modifier, Function1 onAction, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORing in 1 marks the re-call as forced; for example, flags 8 becomes 9 before
        // updateChangedFlags. changedArg is read and ignored.
        ListScreenKt.Body(this.state, this.modifier, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
