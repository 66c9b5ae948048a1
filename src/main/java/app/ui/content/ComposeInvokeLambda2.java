/*
 * Captures the inputs of an e0_2.c call so that it can be rerun with a fresh composer. Each invoke
 * forwards the seven stored values, the composer, a flag word derived from flags, and flags2
 * unchanged.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeInvokeLambda2 implements Function2 {
    public final Function0 onClick;
    public final v0.l_2 theme;
    public final boolean enabled;
    public final C0.Y0_2 colors;
    public final T_2 shape;
    public final E.e1_2 modifier;
    public final Function3 content;
    public final int flags;
    public final int flags2;

    public ComposeInvokeLambda2(Function0 onClick, v0.l_2 theme,
                 boolean enabled, C0.Y0_2 colors,
                 T_2 shape,
                 E.e1_2 modifier, Function3 content,
                 int flags, int flags2) {
        this.onClick = onClick;
        this.theme = theme;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets bit 0 set and goes through h0.l1_2.a, while flags2 is
        // passed raw. So flags 4 becomes 5, and flags2 of 4 stays 4.
        int flags = h0.l1_2.a(this.flags | 1);
        e0_2.c(onClick, theme, enabled, colors,
                shape, modifier, content,
                composer, flags, flags2);
        return Unit.INSTANCE;
    }
}
