/*
 * Adapts two stored actions into a composable block. invoke passes onPrimary, then onSecondary, to
 * ToolbarWithRefresh together with the composer cast from its first argument. The second argument
 * is ignored.
 */
package app.valvolix.ui;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Function2 wywołujący ValvoLixComposables.ToolbarWithRefresh(onPrimary, onSecondary, ...).
public final class DualActionComposableBlock implements Function2 {
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public DualActionComposableBlock(Function0 onPrimary, Function0 onSecondary, int dummy) {
        this.onPrimary = onPrimary; this.onSecondary = onSecondary;
    }

    @Override public Object invoke(Object composer, Object arg) {
        ValvoLixComposables.ToolbarWithRefresh(onPrimary, onSecondary, (h0.q_2) composer,
                l1_2.a(1));
        return Unit.INSTANCE;
    }
}
