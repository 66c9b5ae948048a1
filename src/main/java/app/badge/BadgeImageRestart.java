/*
 * Captures a BadgeState, a state object, an enabled switch and two flag words. Each invoke calls
 * BadgeImageKt.BadgeImage again with those values and the supplied composer.
 */
package app.badge;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class BadgeImageRestart implements Function2 {
    public final int $flags;
    public final int $flags$iv;
    public final boolean $enabled;
    public final BadgeState $owner;
    public final l_2 $state;

    public BadgeImageRestart(BadgeState owner, l_2 state, boolean enabled, int flags, int defaultFlags) {
        this.$owner = owner;
        this.$state = state;
        this.$enabled = enabled;
        this.$flags = flags;
        this.$flags$iv = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Only $flags gets its lowest bit set, so 2 becomes 3. $flags$iv is passed on exactly as
        // it was given to the constructor.
        int updatedFlags = l1_2.a(this.$flags | 1);
        BadgeImageKt.BadgeImage(this.$owner, this.$state, this.$enabled, (q_2) composer, updatedFlags, this.$flags$iv);
        return Unit.INSTANCE;
    }
}
