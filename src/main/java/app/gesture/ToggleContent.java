/*
 * Stores the arguments for one SwipeButtonKt.SwipeArrow call and replays them with the composer on
 * each invocation. num is only unboxed, so a null throws, and the flags are always l1_2.a(3073).
 */
package app.gesture;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2<h0.q_2, Integer, Unit> {
    public final v0.l_2 colors;
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onCheckedChange;

    public ToggleContent(boolean checked, boolean enabled, v0.l_2 colors, Function1 onCheckedChange, int changed) {
        this.checked = checked;
        this.enabled = enabled;
        this.colors = colors;
        this.onCheckedChange = onCheckedChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(h0.q_2 composer, Integer num) {
        num.intValue();
        // Order matches the constructor: checked, enabled, colors, onCheckedChange.
        SwipeButtonKt.SwipeArrow(this.checked, this.enabled, this.colors, this.onCheckedChange, composer, l1_2.a(3073));
        return Unit.INSTANCE;
    }
}
