/*
 * Replays PreviewSwimlaneComposables.HeroTile with the stored HeroTileState, the onSelect callback
 * and the v0.l_2 held in stateHolder, plus the caller's composer. The mask is always l1_2.a(1).
 * The second argument must be a non-null Integer because it is unboxed.
 */
package app.tiles;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackFour implements Function2 {
    public final HeroTileState titleHolder;
    public final Function1 onSelect;
    public final v0.l_2 stateHolder;

    public ComposeCallbackFour(HeroTileState titleHolder, Function1 onSelect, v0.l_2 stateHolder, int totalCount) {
        this.titleHolder = titleHolder;
        this.onSelect = onSelect;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        int changedMask = l1_2.a(1);
        PreviewSwimlaneComposables.HeroTile(titleHolder, onSelect, stateHolder, composer, changedMask);
        return Unit.INSTANCE;
    }
}
