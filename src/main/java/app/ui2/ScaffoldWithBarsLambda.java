/*
 * Captures an MdqState, a content function, a modifier, two callbacks and two flag words, and on
 * invoke calls AlertDialogKt.ObserveDialogState with them and the supplied composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldWithBarsLambda implements Function2 {
    public final MdqState state;
    public final Function1 content;
    public final v0.l_2 style;
    public final Function0 onNavigate;
    public final Function0 onAction;
    public final int flags;
    public final int otherFlags;

    public ScaffoldWithBarsLambda(MdqState state, Function1 content, v0.l_2 style, Function0 onNavigate, Function0 onAction, int flags, int otherFlags) {
        this.state = state;
        this.content = content;
        this.style = style;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.flags = flags;
        this.otherFlags = otherFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        int updatedFlags = h0.l1_2.a(this.flags | 1);
        // Arguments follow the field order: state, content, style, onNavigate and onAction, then
        // the composer, the flags with bit 0 set, and otherFlags unchanged. Swapping the two
        // Function0 callbacks would still compile but would wire each one to the other's slot.
        AlertDialogKt.ObserveDialogState(this.state, this.content, this.style, this.onNavigate, this.onAction, composer2, updatedFlags, this.otherFlags);
        return Unit.INSTANCE;
    }
}
