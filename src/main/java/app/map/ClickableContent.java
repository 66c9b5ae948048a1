/*
 * Stores the arguments of TitledScreenKt.TitledScreen so the call can be replayed with just a
 * composer; the second invoke argument is ignored.
 */
package app.map;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ClickableContent implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final v0.l_2 modifier;
    public final Function3 icon;
    public final int changed;
    public final int flags;

    public ClickableContent(String text, Function0 onClick, v0.l_2 modifier, Function3 icon, int changed, int flags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        // As with the other stored masks, changed is OR-ed with 1 before l1_2.a. flags is passed
        // through untouched as the final argument.
        int changedFlags = l1_2.a(this.changed | 1);
        TitledScreenKt.TitledScreen(this.text, this.onClick, this.modifier, this.icon, $composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
