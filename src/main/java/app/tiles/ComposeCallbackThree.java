/*
 * Replays PreviewSwimlaneComposables.PreviewTile with the stored PreviewTileState, the Function2
 * onClick and the v0.l_2 in stateHolder, using the caller's composer and the fixed mask l1_2.a(1).
 * The constructor takes onClick before stateHolder, matching the order of the call.
 */
package app.tiles;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackThree implements Function2 {
    public final PreviewTileState viewModel;
    public final v0.l_2 stateHolder;
    public final Function2 onClick;

    public ComposeCallbackThree(PreviewTileState viewModel, Function2 onClick, v0.l_2 stateHolder, int totalCount) {
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        int changedMask = l1_2.a(1);
        PreviewSwimlaneComposables.PreviewTile(viewModel, onClick, stateHolder, composer, changedMask);
        return Unit.INSTANCE;
    }
}
