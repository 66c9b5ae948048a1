/*
 * Captures the arguments of a b4_2.a call so that the call can be replayed later. Each invoke
 * takes the composer from its first argument and forwards the eight stored values, the content and
 * the composer to b4_2.a. The second argument must be an Integer; it is unboxed and then dropped.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedBorderLambda implements Function2 {
    public final v0.l_2 theme;
    public final w.e0_2 modifier;
    public final h0.D0_2 colors;
    public final y.c1_2 interaction;
    public final C0.Y0_2 shape;
    public final long duration;
    public final float width;
    public final float height;
    public final p0.i_2 content;

    public AnimatedBorderLambda(v0.l_2 theme, w.e0_2 modifier,
                 h0.D0_2 colors, y.c1_2 interaction,
                 C0.Y0_2 shape, long duration, float width,
                 float height, p0.i_2 content,
                 int flags) {
        this.theme = theme;
        this.modifier = modifier;
        this.colors = colors;
        this.interaction = interaction;
        this.shape = shape;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // The flag word is always h0.l1_2.a(385), the same for every instance, whatever the stored
        // fields hold.
        int flags = h0.l1_2.a(385);
        b4_2.a(theme, modifier, colors,
                interaction, shape, duration,
                width, height, content,
                composer, flags);
        return Unit.INSTANCE;
    }
}
