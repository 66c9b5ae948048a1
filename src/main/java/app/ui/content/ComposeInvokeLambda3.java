/*
 * Captures the inputs of an e0_2.b call and replays it on each invoke. The eight stored values go
 * first, followed by the composer, a flag word derived from flags, and flags2 unchanged; the
 * Integer second argument is only unboxed.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeInvokeLambda3 implements Function2 {
    public final Function0 onClick;
    public final v0.l_2 theme;
    public final boolean enabled;
    public final C0.Y0_2 colors;
    public final T_2 shape;
    public final y.C_2 interaction;
    public final E.e1_2 modifier;
    public final Function3 content;
    public final int flags;
    public final int flags2;

    /**
     * Argument order follows e0_2.b's parameter order, with interaction between shape and
     * modifier.
     */
    public ComposeInvokeLambda3(Function0 onClick, v0.l_2 theme, boolean enabled,
                 C0.Y0_2 colors, T_2 shape,
                 y.C_2 interaction, E.e1_2 modifier,
                 Function3 content, int flags, int flags2) {
        this.onClick = onClick;
        this.theme = theme;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.interaction = interaction;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // Only the first word is altered: flags 10 becomes 11 before h0.l1_2.a, while flags2 goes
        // through exactly as stored.
        int a = h0.l1_2.a(this.flags | 1);
        e0_2.b(this.onClick, this.theme, this.enabled, this.colors, this.shape, this.interaction, this.modifier, this.content, composer, a, this.flags2);
        return Unit.INSTANCE;
    }
}
