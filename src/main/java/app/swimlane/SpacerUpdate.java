/*
 * Calls SwimlaneKt.Gap again with a captured height, l_2 value and enabled flag. The flag argument
 * comes from the stored width.
 */
package app.swimlane;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class SpacerUpdate implements Function2 {
    public final boolean enabled;
    public final int height;
    public final l_2 theme;
    public final int width;

    /**
     * i is stored as height and i2 as width. The boolean is the last parameter.
     */
    public SpacerUpdate(int i, int i2, l_2 modifier2, boolean z) {
        this.height = i;
        this.enabled = z;
        this.theme = modifier2;
        this.width = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // width, not height, supplies the flag bits: width 2 gives 3 before l1_2.a.
        int updateChangedFlags = l1_2.a(this.width | 1);
        SwimlaneKt.Gap(this.height, updateChangedFlags, composer, this.theme, this.enabled);
        return Unit.INSTANCE;
    }
}
