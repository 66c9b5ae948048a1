/*
 * A composable callback that re-invokes BadgesScreen with the stored view state, callback and
 * modifier. It derives the flags from the value fixed at construction, not from changed.
 */
package badges;

import h0.Composer;
import h0.l1_2;
import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BadgesContentLambda3 implements Function2 {
    public final BadgesViewState owner;
    public final Function1 callback;
    public final Modifier composition;
    public final int flags;

    public BadgesContentLambda3(BadgesViewState owner, Function1 callback, Modifier composition, int flags) {
        this.owner = owner;
        this.callback = callback;
        this.composition = composition;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is ORed into the stored flags before l1_2.a: stored flags 4 become 5, while 5
        // stays 5.
        int changedFlags = l1_2.a(flags | 1);
        BadgesComposables.BadgesScreen(owner, callback, composition, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
