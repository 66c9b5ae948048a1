/*
 * Adapts a stored Function0 into a two-argument composable block: invoke casts its first argument
 * to h0.q_2 and hands it, with the action, to ToolbarWithBack. The second argument is ignored and
 * the call always returns Unit.
 */
package app.valvolix.ui;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Function2 wywołujący ValvoLixComposables.ToolbarWithBack(action, ...).
public final class ActionComposableBlock implements Function2 {
    public final Function0 action;

    public ActionComposableBlock(Function0 action, int dummy) { this.action = action; }

    @Override public Object invoke(Object composer, Object arg) {
        ValvoLixComposables.ToolbarWithBack(action, (h0.q_2) composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
