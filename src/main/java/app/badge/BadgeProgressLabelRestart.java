/*
 * Calls BadgeSectionKt.BadgeProgressLabel again with a captured BadgeState and state object
 * whenever it is invoked with a composer.
 */
package app.badge;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class BadgeProgressLabelRestart implements Function2 {
    public final int $flags;
    public final BadgeState $owner;
    public final l_2 $state;

    public BadgeProgressLabelRestart(BadgeState owner, l_2 state, int flags) {
        this.$owner = owner;
        this.$state = state;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0 of the stored flags is set, so 0 becomes 1. The last argument to
        // BadgeProgressLabel is always the literal 0, not a captured value.
        int updatedFlags = l1_2.a(this.$flags | 1);
        BadgeSectionKt.BadgeProgressLabel(this.$owner, this.$state, (q_2) composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
