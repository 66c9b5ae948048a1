/*
 * Restart lambda that calls NorleNorBanner again with the state, dismiss callback and modifier it
 * captured, forwarding the caller's changed flags.
 */
package app.latenight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.modifier.Modifier2;

/**
 * Re-invokes NorleNorBanner with its captured arguments when the composer restarts this scope.
 */
public final class ContentComposable implements Function2 {
    public final NorleNorBannerState host;
    public final Function0 onDismiss;
    public final Modifier2 modifier;
    /**
     * The caller's changed flags, kept so that each re-call can pass them on.
     */
    public final int flags;

    public ContentComposable(NorleNorBannerState host, Function0 onDismiss, Modifier2 modifier, int flags) {
        this.host = host;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedArg is read and then ignored. The callee gets this.flags with the low bit set,
        // which marks the call as forced; for example, flags 4 becomes 5 before
        // updateChangedFlags.
        NorleNorBannerKt.NorleNorBanner(this.host, this.onDismiss, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
