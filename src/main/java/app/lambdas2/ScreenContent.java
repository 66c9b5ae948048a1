/*
 * Holds everything the substitute details composable needs, which is the UI state, scroll state,
 * two callbacks, a close callback and a modifier, and draws it when invoked with a Composer,
 * returning Unit.
 */
package app.lambdas2;

import runtime.ChangedFlags;
import runtime.Composer;

import feature.substitutes.jobs.SubstitutesUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

import foundation.ScrollStateHolder;

public final class ScreenContent implements Function2 {
    public final SubstitutesUiState state;
    public final ScrollStateHolder scrollState;
    public final Function1 onAction;
    public final Function1 onUpdate;
    public final Function0 onClose;
    public final Modifier2 modifier;

    public ScreenContent(SubstitutesUiState substitutesUiState, ScrollStateHolder scrollStateHolder, Function1 function1, Function1 function12, Function0 function0, Modifier2 modifier2, int i) {
        this.state = substitutesUiState;
        this.scrollState = scrollStateHolder;
        this.onAction = function1;
        this.onUpdate = function12;
        this.onClose = function0;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags here are always ChangedFlags.update(1). The second invoke argument is never
        // read, so the caller's change flags do not reach SubstituteDetails.
        int dirty = ChangedFlags.update(1);
        SubstitutesScreenKt.SubstituteDetails(this.state, this.scrollState, this.onAction, this.onUpdate, this.onClose, this.modifier, composer, dirty);
        return Unit.INSTANCE;
    }
}
