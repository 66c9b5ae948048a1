/*
 * Holds a label, a click callback, a modifier and an enabled flag for ActionButtonKt.ActionButton,
 * and replays that call when invoked with a composer.
 */
package app.map;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final v0.l_2 modifier;
    public final boolean enabled;
    public final int changed;

    public DialogContent(int i, String text, Function0 onClick, v0.l_2 modifier, boolean enabled) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        // ActionButton takes the processed mask and the composer first, then the stored values.
        // The constructor's first parameter is the mask that gets bit 0 set here.
        ActionButtonKt.ActionButton(l1_2.a(this.changed | 1), $composer, this.text, this.onClick, this.modifier, this.enabled);
        return Unit.INSTANCE;
    }
}
