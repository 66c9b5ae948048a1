/*
 * Keeps the ten arguments of a c1_2.a call and replays it whenever it is invoked with a composer.
 * The composer goes just before the derived flag word at the end of the argument list, and the
 * Integer second argument is unboxed and dropped.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokeLambda implements Function2 {
    public final p0.i_2 theme;
    public final y1.I_2 modifier;
    public final v0.l_2 content;
    public final Function2 style;
    public final Function0 weight;
    public final R0_2 shape;
    public final C0.Y0_2 color;
    public final p0.i_2 insets;
    public final float title;
    public final int flags;

    /**
     * Parameters arrive in c1_2.a's order, weight first and insets last, not in field declaration
     * order.
     */
    public ComposeInvokeLambda(Function0 weight, p0.i_2 theme, v0.l_2 content,
                 Function2 style, C0.Y0_2 color, float title, R0_2 shape, y1.I_2 modifier,
                 p0.i_2 insets, int flags) {
        this.theme = theme;
        this.modifier = modifier;
        this.content = content;
        this.style = style;
        this.weight = weight;
        this.shape = shape;
        this.color = color;
        this.insets = insets;
        this.title = title;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set: stored flags 12 reach h0.l1_2.a as 13.
        int a = h0.l1_2.a(this.flags | 1);
        c1_2.a(this.weight, this.theme, this.content, this.style, this.color, this.title, this.shape, this.modifier, this.insets, composer, a);
        return Unit.INSTANCE;
    }
}
