/*
 * Calls ColorPicker.show again with a captured l_2 value and CartPreorderHandler each time it is
 * invoked. The stored flags, with bit 0 set, are passed through l1_2.a.
 */
package app.agecheck;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class IconUpdate implements Function2 {
    public final int changedFlags;
    public final int flags;
    public final CartPreorderHandler icon;
    public final l_2 theme;

    public IconUpdate(l_2 modifier2, CartPreorderHandler cartPreorderHandler, int i, int i2) {
        this.theme = modifier2;
        this.icon = cartPreorderHandler;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument must be a non-null Integer. The cast checks this, and the value is
        // ignored.
        q_2 composer = (q_2) composerObj;
        ((Integer) changedObj).getClass();
        // Setting the low bit turns flags 4 into 5 before the l1_2.a call.
        int i = this.flags | 1;
        int updateChangedFlags = l1_2.a(i);
        // changedFlags goes through unchanged as the last argument.
        ColorPicker.show(this.theme, this.icon, composer, updateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
