/*
 * Captures a selection-card state, a label callback, a modifier and two flag words, and on invoke
 * calls SelectionCardComponents.SelectionCardButton with them and the supplied composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldSlotLambda implements Function2 {
    public final SelectionCardState state;
    public final Function0 label;
    public final v0.l_2 style;
    public final int flags;
    public final int otherFlags;

    public FieldSlotLambda(SelectionCardState state, Function0 label, v0.l_2 style, int flags, int otherFlags) {
        this.state = state;
        this.label = label;
        this.style = style;
        this.flags = flags;
        this.otherFlags = otherFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        // Only flags gets bit 0 set before h0.l1_2.a, so stored 2 becomes 3. otherFlags goes
        // through unchanged as the last argument, and the changed argument is not read.
        int updatedFlags = h0.l1_2.a(this.flags | 1);
        SelectionCardComponents.SelectionCardButton(this.state, this.label, this.style, composer2, updatedFlags, this.otherFlags);
        return Unit.INSTANCE;
    }
}
