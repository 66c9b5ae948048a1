/*
 * Captures every argument of HeaderLayouts.BasicPanel plus a change mask, so the panel can be
 * called again later with only a composer. invoke ignores its second argument and forwards the
 * stored values in the order BasicPanel takes them.
 */
package app.map;

import C0.Y0_2;

import E.e1_2;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContent implements Function2 {
    public final long background;
    public final long contentColor;
    public final float elevation;
    public final v0.l_2 modifier;
    public final e1_2 padding;
    public final Y0_2 typography;
    public final p0.i_2 shape;
    public final int changed;

    public CardContent(long background, long contentColor, float elevation, v0.l_2 modifier, e1_2 padding, Y0_2 typography, p0.i_2 shape, int i) {
        this.background = background;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.modifier = modifier;
        this.padding = padding;
        this.typography = typography;
        this.shape = shape;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        // Bit 0 is forced on before l1_2.a sees the stored mask. For example, a stored 0x30
        // becomes 0x31, and an odd mask stays unchanged.
        int changedFlags = l1_2.a(this.changed | 1);
        HeaderLayouts.BasicPanel(this.background, this.contentColor, this.elevation, this.modifier, this.padding, this.typography, this.shape, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
