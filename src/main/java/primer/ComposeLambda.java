/*
 * A Compose restart lambda that renders PrimerScreen again with the captured state, modifier and
 * change flags each time the composer calls it.
 */
package primer;

import composition.ChangedFlags;
import composition.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifiers.Modifier2;

public final class ComposeLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Modifier2 $modifier;
    public final PrimerState owner;

    public ComposeLambda(PrimerState primerState, Modifier2 modifier2, int i, int i2) {
        this.owner = primerState;
        this.$modifier = modifier2;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // $changed | 1 sets the lowest bit before updateChangedFlags runs; a $changed of 4 goes in
        // as 5. $changed1 passes through unchanged, and the Integer argument is used only for its
        // cast.
        PrimerScreen.render(this.owner, this.$modifier, composer, ChangedFlags.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
