/*
 * Calls SwimlaneKt.PageIndicator again with a captured progress int, l_2 value and visibility
 * flag. The flag argument is always the constant 1.
 */
package app.swimlane;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ProgressUpdate implements Function2 {
    public final int progress;
    public final l_2 theme;
    public final boolean visible;

    /**
     * i is stored as progress and z as visible.
     */
    public ProgressUpdate(int i, int i2, l_2 modifier2, boolean z) {
        this.progress = i;
        this.visible = z;
        this.theme = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The argument order is progress, flags, q_2 value, theme and then visible.
        SwimlaneKt.PageIndicator(this.progress, l1_2.a(1), composer, this.theme, this.visible);
        return Unit.INSTANCE;
    }
}
