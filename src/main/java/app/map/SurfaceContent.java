/*
 * Replays HeaderLayouts.HeaderContent with the stored shape, modifier, content, header, colors and
 * elevation when invoked with a composer; the second argument is ignored.
 */
package app.map;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SurfaceContent implements Function2 {
    public final p0.i_2 shape;
    public final v0.l_2 modifier;
    public final Function2 content;
    public final Function3 header;
    public final long color;
    public final long contentColor;
    public final float elevation;
    public final int changed;

    public SurfaceContent(p0.i_2 shape, v0.l_2 modifier, Function2 content, Function3 header, long color, long contentColor, float elevation, int i) {
        this.shape = shape;
        this.modifier = modifier;
        this.content = content;
        this.header = header;
        this.color = color;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        // The stored change mask gets bit 0 set before l1_2.a, so a stored 6 becomes 7 and a
        // stored 7 stays 7.
        int changedFlags = l1_2.a(this.changed | 1);
        HeaderLayouts.HeaderContent(this.shape, this.modifier, this.content, this.header, this.color, this.contentColor, this.elevation, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
