/*
 * All six fields are final, so every invoke passes the same owner, state and callbacks. Only the
 * composer changes between calls. A second argument that is not an Integer makes the cast throw
 * before PelleRen is reached.
 */
package app.badge;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

/**
 * Calls PelleRen again with the owner, state, content, action and onClose captured at
 * construction.
 */
public final class PelleRenRestart implements Function2 {
    public final Function0 $action;
    public final Function0 $content;
    public final int $flags;
    public final Function0 $onClose;
    public final PelleRenState $owner;
    public final l_2 $state;

    public PelleRenRestart(PelleRenState owner, l_2 state, Function0 content, Function0 action, Function0 onClose, int flags) {
        this.$owner = owner;
        this.$state = state;
        this.$content = content;
        this.$action = action;
        this.$onClose = onClose;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Setting bit 0 of the stored word turns 12 into 13 and leaves 13 as 13. The result, not
        // $flags itself, is handed to PelleRen.
        int updatedFlags = l1_2.a(this.$flags | 1);
        l_2 state = this.$state;
        Function0 action = this.$action;
        Function0 onClose = this.$onClose;
        PelleRenKt.PelleRen(this.$owner, state, this.$content, action, onClose, (q_2) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
