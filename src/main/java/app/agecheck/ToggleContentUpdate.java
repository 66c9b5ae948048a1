/*
 * Calls SwitchToggleKt.SwitchToggle again with the captured checked state, toggle callback, l_2
 * value, K0_2 value and enabled flag. It derives one flag argument and forwards another unchanged.
 */
package app.agecheck;

import app.compose.material.K0_2;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ToggleContentUpdate implements Function2 {
    public final boolean checked;
    public final Function1 onToggle;
    public final l_2 theme;
    public final K0_2 modifier;
    public final boolean enabled;
    public final int flags;
    public final int changedFlags;

    /**
     * Parameters map one-to-one onto fields of the same name.
     */
    public ToggleContentUpdate(boolean checked, Function1 onToggle, l_2 theme, K0_2 modifier, boolean enabled, int flags, int changedFlags) {
        this.checked = checked;
        this.onToggle = onToggle;
        this.theme = theme;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument must be a non-null Integer. The cast checks this, and the value is
        // discarded.
        q_2 composer = (q_2) composerObj;
        ((Integer) changedObj).getClass();
        // The low bit is forced on, so flags 2 becomes 3 before l1_2.a.
        int i = this.flags | 1;
        int updateChangedFlags = l1_2.a(i);
        // changedFlags is passed last, unchanged.
        SwitchToggleKt.SwitchToggle(this.checked, this.onToggle, this.theme, this.modifier, this.enabled, composer, updateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
