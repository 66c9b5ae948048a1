/*
 * Restart lambda that calls ChipKt.ChipIcon again with the captured owner, weight, color, label
 * and modifier, using the composer it is given.
 */
package compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposeLambdaF implements Function2 {
    public final long color;
    public final String label;
    public final ChipIcon owner;
    public final Modifier2 modifier;
    public final float weight;

    public ComposeLambdaF(ChipIcon owner, float weight, long color, String label, Modifier2 modifier, int selected) {
        this.owner = owner;
        this.weight = weight;
        this.color = color;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed value is always built from 1 through ChangedFlags.update, never from a
        // captured value.
        ChipKt.ChipIcon(this.owner, this.weight, this.color, this.label, this.modifier, composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
