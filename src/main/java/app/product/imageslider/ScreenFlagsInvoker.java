/*
 * Function2 that forwards the stored b_2 model, mode, enabled and visible flags and l_2 state to
 * ProductImageSliderRenderer.renderImageSlider, with the q_2 argument and l1_2.a(7) last. The
 * Integer argument is unboxed but unused, and the constructor's last int is not kept.
 */
package app.product.imageslider;

import Pt.b_2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ScreenFlagsInvoker implements Function2 {
    public final b_2 model;
    public final int mode;
    public final boolean enabled;
    public final boolean visible;
    public final l_2 state;

    public ScreenFlagsInvoker(b_2 immutableList, int i, boolean z, boolean z2, l_2 modifier2, int i2) {
        this.model = immutableList;
        this.mode = i;
        this.enabled = z;
        this.visible = z2;
        this.state = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        int i = l1_2.a(7);
        ProductImageSliderRenderer.renderImageSlider(this.model, this.mode, this.enabled, this.visible, this.state, composer, i);
        return Unit.INSTANCE;
    }
}
