/*
 * Re-invokes SwimlaneContentKt.ProductTileRow with a captured HeadingState.Image, a toggle
 * callback, an enabled flag and an l_2 value each time it is invoked.
 */
package app.swimlane;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ToggleUpdate implements Function2 {
    public final boolean enabled;
    public final Function1 onToggle;
    public final HeadingState.Image source;
    public final l_2 theme;

    public ToggleUpdate(HeadingState.Image image, Function1 function1, boolean z, l_2 modifier2, int i) {
        this.source = image;
        this.onToggle = function1;
        this.enabled = z;
        this.theme = modifier2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Calling intValue on the second argument only checks that it is a non-null Integer. The
        // value is ignored.
        q_2 composer = (q_2) composerObj;
        ((Integer) changedObj).intValue();
        // The flag argument is always the constant 1 passed through l1_2.a.
        SwimlaneContentKt.ProductTileRow(this.source, this.onToggle, this.enabled, this.theme, composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
