/*
 * Stores a chip state, style, modifier and content function and, when invoked as a two-argument
 * function with a composer, calls ChipSelectionSection.ChipSelectionContent with them.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipContentLambda implements Function2 {
    public final Pt.b_2 state;
    public final Pt.c_2 style;
    public final v0.l_2 modifier;
    public final Function2 content;

    public ChipContentLambda(Pt.b_2 state, Pt.c_2 style, v0.l_2 modifier, Function2 content, int flags) {
        this.state = state;
        this.style = style;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        // Flags come from the fixed value 1 through h0.l1_2.a, and the last argument is always 0;
        // the changed argument of invoke is not read.
        int updatedFlags = h0.l1_2.a(1);
        ChipSelectionSection.INSTANCE.ChipSelectionContent(this.state, this.style, this.modifier, this.content, composer2, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
