/*
 * pageIndex is a nullable Integer passed through unchanged, so ProductList receives null whenever
 * the constructor got null. The mask is fixed at l1_2.a(393), not derived from constructor input.
 * The second invocation argument must be a non-null Integer.
 */
package app.tiles;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Calls ProductList again with the captured arguments
public final class ComposeCallbackOne implements Function2 {
    public final Pt.b_2 toolbarState;
    public final v0.l_2 stateHolder;
    public final Integer pageIndex;

    public ComposeCallbackOne(Pt.b_2 toolbarState, Integer pageIndex, v0.l_2 stateHolder, int totalCount) {
        this.toolbarState = toolbarState;
        this.pageIndex = pageIndex;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        Integer localPageIndex = pageIndex;
        int changedMask = l1_2.a(393);
        PreviewSwimlaneComposables.ProductList(toolbarState, localPageIndex, stateHolder, composer, changedMask);
        return Unit.INSTANCE;
    }
}
