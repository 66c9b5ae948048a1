/*
 * Restart lambda that calls ChipKt.Chip again with the captured state, modifier, content and both
 * flag values, using the composer it is given. It returns Unit.
 */
package compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposeInvoker2 implements Function2 {
    public final Function0 content;
    public final int changed;
    public final int changedFlags;
    public final ChipState state;
    public final Modifier2 modifier;

    public ComposeInvoker2(ChipState state, Modifier2 modifier, Function0 content, int changed, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the saved changed value before ChangedFlags.update; for example, a saved
        // 4 goes in as 5. changedFlags is passed through unchanged.
        ChipKt.Chip(this.state, this.modifier, this.content, composer, ChangedFlags.update(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
