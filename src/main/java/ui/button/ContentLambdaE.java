/*
 * Wraps a ButtonSelectionState, a click callback and a modifier together with two flag words, and
 * replays ButtonSelection.buttonSelection with them when invoked with a Composer.
 */
package ui.button;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui2.Modifier;

// Re-runs ButtonSelection with the captured arguments.
public final class ContentLambdaE implements Function2 {
    public final ButtonSelectionState state;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int flags;

    public ContentLambdaE(ButtonSelectionState state, Function0 onClick, Modifier modifier, int changed, int flags) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed | 1 always has bit 0 set, so changed = 0 gives 1 as the input to
        // updateChangedFlags and changed = 2 gives 3.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(changed | 1);
        // flags is the stored default-flags word, passed unchanged after the recomputed value.
        ButtonSelection.buttonSelection(state, onClick, modifier, composer, updateChangedFlags, flags);
        return Unit.INSTANCE;
    }
}
