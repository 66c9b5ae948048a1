/*
 * Stores an owner, two callbacks, a state object and a flag word at construction. When invoked
 * with a composer, it forwards all of them to PelleRenKt.ActionRow, so the row can be drawn again
 * from the same captured values. The composer is cast to q_2, and the second argument must be an
 * Integer or the cast throws.
 */
package app.badge;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ActionRowRestart implements Function2 {
    public final Function0 $action;
    public final Function0 $content;
    public final int $flags;
    public final PelleRenState $owner;
    public final l_2 $state;

    public ActionRowRestart(PelleRenState owner, Function0 content, l_2 state, Function0 action, int flags) {
        this.$owner = owner;
        this.$content = content;
        this.$state = state;
        this.$action = action;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0 is forced on before the conversion, so stored flags 4 become 5 and 5 stays 5.
        int updatedFlags = l1_2.a(this.$flags | 1);
        // The argument order here differs from PelleRenRestart: content comes before state.
        PelleRenKt.ActionRow(this.$owner, this.$content, this.$state, this.$action, (q_2) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
