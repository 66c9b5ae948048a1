/*
 * Holds a BadgeState, a state object, a one-argument content function and two flag words. On every
 * invoke it replays them, with the given composer, into
 * BadgeVerticalTile.BadgeVerticalTileContent.
 */
package app.badge;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class BadgeVerticalTileRestart implements Function2 {
    public final Function1 $content;
    public final int $flags;
    public final int $flags$iv;
    public final BadgeState $owner;
    public final l_2 $state;

    public BadgeVerticalTileRestart(BadgeState owner, l_2 state, Function1 content, int flags, int defaultFlags) {
        this.$owner = owner;
        this.$state = state;
        this.$content = content;
        this.$flags = flags;
        this.$flags$iv = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The lowest bit is set on $flags only, so 10 becomes 11. $flags$iv reaches the callee
        // exactly as it was stored.
        int updatedFlags = l1_2.a(this.$flags | 1);
        BadgeVerticalTile.BadgeVerticalTileContent(this.$owner, this.$state, this.$content, (q_2) composer, updatedFlags, this.$flags$iv);
        return Unit.INSTANCE;
    }
}
