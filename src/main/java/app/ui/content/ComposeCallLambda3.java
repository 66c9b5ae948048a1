/*
 * Replays c8_2.c with the stored values and the invoking composer, placing the composer fourth,
 * between content and theme. The modifier field holds the s_2 value and the theme field holds the
 * v0.l_2 value, and those fields fill c8_2.c's positions as written.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda3 implements Function2 {
    public final y7_2 content;
    public final boolean enabled;
    public final s_2 modifier;
    public final v0.l_2 theme;
    public final int flags;

    public ComposeCallLambda3(int flags, s_2 modifier, y7_2 content, 
                 v0.l_2 theme, boolean enabled) {
        this.theme = theme;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set first, so stored flags 0 becomes 1.
        int a = h0.l1_2.a(this.flags | 1);
        c8_2.c(a, this.modifier, this.content, composer, this.theme, this.enabled);
        return Unit.INSTANCE;
    }
}
