/*
 * Holds an index, two strings and a modifier, and on invoke renders
 * ContactDetailsComposables.ContactDetailItem with them.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedTextLambda implements Function2 {
    public final int index;
    public final String first;
    public final String second;
    public final v0.l_2 style;

    public IndexedTextLambda(int index, int flags, String first, String second, v0.l_2 style) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        int updatedFlags = h0.l1_2.a(385);
        // The argument order differs from the constructor: style comes first, and index sits after
        // the composer, just before the flags derived from 385.
        ContactDetailsComposables.ContactDetailItem(this.style, this.first, this.second, composer2, this.index, updatedFlags);
        return Unit.INSTANCE;
    }
}
