/*
 * Captures an enabled flag and a modifier and replays BooleanSwitchKt.CheckedSwitch with them
 * through this Function2.
 */
package ui.button;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui2.Modifier;

// Re-runs CheckedSwitch with the captured arguments.
public final class ContentLambdaV implements Function2 {

    public final boolean enabled;
    public final Modifier modifier;

    /**
     * paramChanged is not stored.
     */
    public ContentLambdaV(boolean paramEnabled, Modifier paramModifier, int paramChanged) {
        enabled = paramEnabled;
        modifier = paramModifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are derived from the constant 1, so the second invoke argument is only
        // type-checked.
        int updatedFlags = ChangedFlags.updateChangedFlags(1);
        BooleanSwitchKt.CheckedSwitch(this.enabled, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
