/*
 * Captures two booleans, a modifier and a three-argument content function. When invoked with a
 * composer, it calls LoadingOverlay.Overlay again with them, and the second invoke argument is
 * ignored.
 */
package app.layout2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import v0.l_2;

public final class ToggleLambda implements Function2 {
    public final boolean active;
    public final l_2 modifier;
    public final boolean visible;
    public final Function3 content;
    public final int changed;
    public final int changed1;

    public ToggleLambda(boolean active, l_2 modifier, boolean visible, Function3 content, int changed, int changed1) {
        this.active = active;
        this.modifier = modifier;
        this.visible = visible;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        int flags = l1_2.a(changed | 1);
        // changed has bit 0 set and goes through l1_2.a, but changed1 is forwarded as stored, so
        // changed 8 becomes 9 while changed1 stays the same.
        LoadingOverlay.Overlay(this.active, modifier, visible, content, composer, flags, changed1);
        return Unit.INSTANCE;
    }
}
