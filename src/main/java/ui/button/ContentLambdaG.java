/*
 * Replays SwimlaneButton.swimlaneButton each time it is invoked with a Composer, using a captured
 * ButtonRowModel, modifier, change callback and default flags.
 */
package ui.button;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui2.Modifier;

// Re-runs SwimlaneButton with the captured arguments.
public final class ContentLambdaG implements Function2 {
    public final ButtonRowModel list;
    public final Modifier modifier;
    public final Function1 onChange;
    public final int flags;

    /**
     * paramChanged is dropped, and only paramDefaultFlags is kept, in flags.
     */
    public ContentLambdaG(
            ButtonRowModel paramList,
            Modifier paramModifier,
            Function1 paramOnChange,
            int paramChanged,
            int paramDefaultFlags) {
        list = paramList;
        modifier = paramModifier;
        onChange = paramOnChange;
        flags = paramDefaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The change flags are built from the literal 1, not from a stored change word, and are
        // passed ahead of flags, which is sent as stored.
        int updatedFlags = ChangedFlags.updateChangedFlags(1);
        SwimlaneButton.swimlaneButton(this.list, modifier, this.onChange, composer, updatedFlags, flags);
        return Unit.INSTANCE;
    }
}
