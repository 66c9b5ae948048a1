/*
 * A two-argument function that calls ThreeProductTilesLayout.ProductTile with the captured
 * ProductTileState, ProductCardSize, i1_2 state and callback, plus the q_2 first argument, then
 * returns Unit.
 */
package app.layout;

import E.i1_2;

import app.product2.ProductCardSize;
import app.product2.ProductTileState;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final ProductTileState tile;
    public final ProductCardSize cardSize;
    public final i1_2 listState;
    public final Function1 callback;
    public final int changed;

    public SliderLambda(ProductTileState principalShipping, ProductCardSize productCardSize, i1_2 listState, Function1 callback, int i) {
        this.tile = principalShipping;
        this.cardSize = productCardSize;
        this.listState = listState;
        this.callback = callback;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 startRestartGroup = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // changed is OR-ed with 1 before l1_2.a, so 0 becomes 1 and 8 becomes 9.
        int flags = l1_2.a(this.changed | 1);
        // The arguments follow the constructor's order, and unlike the tile-group functions no
        // defaults value is passed.
        ThreeProductTilesLayout.ProductTile(this.tile, this.cardSize, this.listState, this.callback, startRestartGroup, flags);
        return Unit.INSTANCE;
    }
}
