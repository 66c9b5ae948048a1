/*
 * Holds the arguments of a later b4_2.b call. Each invoke receives the composer, unboxes and
 * ignores its Integer argument, and forwards the six stored values together with the composer and
 * a derived flag word.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedContentLambda implements Function2 {
    public final p0.i_2 animationState;
    public final Function0 label;
    public final v0.l_2 colors;
    public final boolean visible;
    public final U3_2 shape;
    public final E.e1_2 textStyle;
    public final int flags;

    public AnimatedContentLambda(p0.i_2 animationState, Function0 label, 
                 v0.l_2 colors, boolean visible, U3_2 shape, 
                 E.e1_2 textStyle, int flags) {
        this.animationState = animationState;
        this.label = label;
        this.colors = colors;
        this.visible = visible;
        this.shape = shape;
        this.textStyle = textStyle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before h0.l1_2.a sees the value: stored flags 6 becomes 7,
        // and 7 stays 7.
        int flags = this.flags | 1;
        b4_2.b(animationState, label, colors, visible, shape, textStyle, composer, h0.l1_2.a(flags));
        return Unit.INSTANCE;
    }
}
