/*
 * A composable callback that re-invokes BadgeButtons with the stored view state, two callbacks and
 * modifier. The flags come from the value fixed at construction, not from changed.
 */
package badges;

import h0.Composer;
import h0.l1_2;
import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BadgesContentLambda4 implements Function2 {
    public final BadgesViewState owner;
    public final Function1 callback1;
    public final Function1 callback2;
    public final Modifier composition;
    public final int flags;

    /**
     * The two callbacks reach BadgeButtons in the same order they are given here, so swapping them
     * here swaps them there.
     */
    public BadgesContentLambda4(
            BadgesViewState owner,
            Function1 callback1,
            Function1 callback2,
            Modifier composition,
            int flags) {
        this.owner = owner;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.composition = composition;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is forced on before l1_2.a, so stored flags 2 become 3 and odd values pass
        // unchanged.
        int changedFlags = l1_2.a(flags | 1);
        BadgesComposables.BadgeButtons(
                owner, callback1, callback2, composition, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
