/*
 * Adds items to the G.J_2 scope it receives. The item count comes from the stored range, and one
 * new p0.i_2 wrapper around a W1_2 built from the other eight captured values is passed with that
 * count to lazyListScope.b.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class ItemsRangeLambda implements Function1 {
    public final IntRange range;
    public final f0.d0_2 itemsState;
    public final f0.h0_2 listState;
    public final Function1 itemContent;
    public final f0.c0_2 scrollState;
    public final Long key;
    public final d1_2 itemsProvider;
    public final V5_2 contentParams;
    public final R0_2 stateHolder;

    public ItemsRangeLambda(IntRange range, f0.d0_2 itemsState, f0.h0_2 listState, 
                 Function1 itemContent, f0.c0_2 scrollState, Long key, 
                 d1_2 itemsProvider, V5_2 contentParams, R0_2 stateHolder) {
        this.range = range;
        this.itemsState = itemsState;
        this.listState = listState;
        this.itemContent = itemContent;
        this.scrollState = scrollState;
        this.key = key;
        this.itemsProvider = itemsProvider;
        this.contentParams = contentParams;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        G.J_2 lazyListScope = (G.J_2) obj;
        float div = N1_2.a;
        IntProgression progression = this.range;
        // Each value in the range accounts for twelve entries: a = 0, b = 4 gives (4 - 0 + 1) * 12
        // = 60. When b is below a the product is zero or negative; for example, a = 5, b = 3 gives
        // -12.
        int size = ((progression.b - progression.a) + 1) * 12;
        // A new wrapper is built on every invoke, and the range itself is not passed into W1_2.
        p0.i_2 composableLambda = new p0.i_2(true, 72599078, new W1_2(
                itemsState, listState, itemContent, scrollState,
                key, itemsProvider, contentParams, stateHolder));
        lazyListScope.b(size, null, G.I_2.a, composableLambda);
        return Unit.INSTANCE;
    }
}
