/*
 * Holds a ButtonState, a modifier, a click callback and two flag words, and calls ButtonKt.Button
 * with them whenever the composer invokes this lambda.
 */
package ui.button;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui2.Modifier;

// Re-runs Button with the captured arguments.
public final class ContentLambdaK implements Function2 {
    public final ButtonState item;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int flags;

    public ContentLambdaK(ButtonState item, Modifier modifier, Function0 onClick, int changed, int flags) {
        this.item = item;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on while the other stored bits are kept, so changed = 8 gives 9.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(changed | 1);
        // flags goes through unchanged as the default-flags word.
        ButtonKt.Button(item, modifier, onClick, composer, updateChangedFlags, flags);
        return Unit.INSTANCE;
    }
}
