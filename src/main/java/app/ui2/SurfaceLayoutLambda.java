/*
 * Captures the nine parameters of a loading animation and on invoke calls
 * LoadingAnimationKt.LoadingAnimation with them and the given composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceLayoutLambda implements Function2 {
    public final float width;
    public final int count;
    public final v0.l_2 content;
    public final float spacing;
    public final long startColor;
    public final long endColor;
    public final long shadowColor;
    public final int flags;
    public final int changedBits;

    public SurfaceLayoutLambda(float width, int count, v0.l_2 content, float spacing, long startColor, long endColor, long shadowColor, int flags, int changedBits) {
        this.width = width;
        this.count = count;
        this.content = content;
        this.spacing = spacing;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shadowColor = shadowColor;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        // Only flags gets bit 0 set before h0.l1_2.a, and changedBits passes through as the last
        // argument. The three long colors are passed in start, end and shadow order, so swapping
        // them would compile but change which color goes where.
        int updatedFlags = h0.l1_2.a(flags | 1);
        LoadingAnimationKt.LoadingAnimation(width, count, content, spacing, startColor, endColor, shadowColor, composer2, updatedFlags, changedBits);
        return Unit.INSTANCE;
    }
}
