/*
 * Replays a c8_2.h call with the stored values. The derived flag word comes first, and the
 * invoking composer sits between theme and modifier.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda2 implements Function2 {
    public final y7_2 theme;
    public final boolean enabled;
    public final s_2 content;
    public final v0.l_2 modifier;
    public final int flags;

    public ComposeCallLambda2(int flags, s_2 content, y7_2 theme, v0.l_2 modifier, boolean enabled) {
        this.content = content;
        this.modifier = modifier;
        this.theme = theme;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set here: stored flags 8 reach h0.l1_2.a as 9.
        int a = h0.l1_2.a(this.flags | 1);
        c8_2.h(a, this.content, this.theme, composer, this.modifier, this.enabled);
        return Unit.INSTANCE;
    }
}
