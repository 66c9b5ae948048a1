/*
 * Calls SwimlaneKt.itemPadding again with two captured ints, an enabled flag and an l_2 value. The
 * flag argument is the stored flags with bit 0 set.
 */
package app.swimlane;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class GridUpdate implements Function2 {
    public final boolean enabled;
    public final int columns;
    public final int rows;
    public final l_2 theme;
    public final int flags;

    /**
     * i is stored as columns, i2 as rows and i3 as flags.
     */
    public GridUpdate(int i, int i2, boolean z, l_2 modifier2, int i3) {
        this.columns = i;
        this.rows = i2;
        this.enabled = z;
        this.theme = modifier2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // For example, flags 0 becomes 1 before l1_2.a.
        int updateChangedFlags = l1_2.a(this.flags | 1);
        // columns and rows are passed in that order, ahead of enabled and theme.
        SwimlaneKt.itemPadding(this.columns, this.rows, this.enabled, this.theme, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
