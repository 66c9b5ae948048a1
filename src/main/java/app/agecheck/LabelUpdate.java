/*
 * Re-invokes InfoBanner.show with a captured text, l_2 value and style. The flag argument is the
 * stored flags with bit 0 set, passed through l1_2.a.
 */
package app.agecheck;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class LabelUpdate implements Function2 {
    public final int style;
    public final int flags;
    public final String text;
    public final l_2 theme;
    public final int changedFlags;

    /**
     * i is stored as style, i2 as flags and i3 as changedFlags.
     */
    public LabelUpdate(String text, l_2 modifier2, int i, int i2, int i3) {
        this.text = text;
        this.theme = modifier2;
        this.style = i;
        this.flags = i2;
        this.changedFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // For example, flags 2 becomes 3 before l1_2.a.
        int updateChangedFlags = l1_2.a(this.flags | 1);
        // The argument order differs from other calls: the derived flags come before the q_2
        // value, and changedFlags comes last.
        InfoBanner.show(this.text, this.theme, this.style, updateChangedFlags, composer, this.changedFlags);
        return Unit.INSTANCE;
    }
}
