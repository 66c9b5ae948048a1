/*
 * Re-invokes ThemedContentKt.ThemedContent with captured values: an int, an l_2 value, an enabled
 * flag, a j_2 shape, d_2 colors, a title and a click callback.
 */
package app.agecheck;

import T0.j_2;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.d_2;

import v0.l_2;

public final class ThemedContentUpdate implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final j_2 shape;
    public final Function1 onClick;
    public final d_2 colors;
    public final String title;
    public final l_2 theme;

    /**
     * i is stored as flags and is forwarded as ThemedContent's first argument, not combined with
     * bit 0.
     */
    public ThemedContentUpdate(int i, l_2 modifier2, boolean z, j_2 contentModifier, d_2 alignment, String str, Function1 function1, int i2) {
        this.flags = i;
        this.theme = modifier2;
        this.enabled = z;
        this.shape = contentModifier;
        this.colors = alignment;
        this.title = str;
        this.onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast on the second argument throws for null or a non-Integer.
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // The flag argument here is the fixed constant 196609 passed through l1_2.a on every call.
        int updateChangedFlags = l1_2.a(196609);
        ThemedContentKt.ThemedContent(this.flags, this.theme, this.enabled, this.shape, this.colors, this.title, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
