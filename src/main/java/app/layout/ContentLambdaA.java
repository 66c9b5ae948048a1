/*
 * A two-argument function that, when invoked with a q_2 and an Integer, calls
 * ThreeProductTilesLayout.ThreeProductTiles with its captured tiles, holder, modifier and
 * callback, then returns Unit.
 */
package app.layout;

import E.e1_2;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaA implements Function2 {
    public final ThreeProductTiles tiles;
    public final e1_2 listStateHolder;
    public final v0.l_2 modifier;
    public final Function1 callback;
    /**
     * Its lowest bit is set before l1_2.a, so 2 becomes 3.
     */
    public final int changed;
    /**
     * Handed to ThreeProductTiles as is, after the flags.
     */
    public final int defaults;

    public ContentLambdaA(ThreeProductTiles types, e1_2 listStateHolder, v0.l_2 modifier, Function1 callback, int i, int defaults) {
        this.tiles = types;
        this.listStateHolder = listStateHolder;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = i;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 startRestartGroup = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        int flags = l1_2.a(this.changed | 1);
        // Keep the argument order in step with ThreeProductTiles' parameter list.
        ThreeProductTilesLayout.ThreeProductTiles(this.tiles, this.listStateHolder, this.modifier, this.callback, startRestartGroup, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
