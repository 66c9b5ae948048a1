/*
 * Re-invokes AgeVerificationKt.VerificationHeader with a captured string, b_2 item, selected flag,
 * l_2 value and c1_2 value.
 */
package app.agecheck;

import g1.b_2;

import g1.c1_2;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ListItemUpdate implements Function2 {
    public final boolean selected;
    public final int flags;
    public final String text;
    public final l_2 theme;
    public final b_2 item;
    public final c1_2 icon;
    public final int changedFlags;

    /**
     * i is stored as flags and i2 as changedFlags.
     */
    public ListItemUpdate(String str, b_2 annotatedString, boolean z, l_2 modifier2, c1_2 textStyle2, int i, int i2) {
        this.text = str;
        this.item = annotatedString;
        this.selected = z;
        this.theme = modifier2;
        this.icon = textStyle2;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the following cast throws.
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // Unlike the sibling callbacks, bit 0 is set on changedFlags while flags goes through as a
        // plain sixth argument. For example, changedFlags 8 yields 9 before l1_2.a.
        int updateChangedFlags = l1_2.a(this.changedFlags | 1);
        AgeVerificationKt.VerificationHeader(this.text, this.item, this.selected, this.theme, this.icon, this.flags, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
