/*
 * Adapts a stored Function0 into a composable block: invoke passes it to DisplayMoreButton with
 * the composer cast from its first argument. The second argument is ignored.
 */
package app.valvolix.ui;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Function2 wywołujący ValvoLixComposables.DisplayMoreButton(action, ...).
public final class RetryComposableBlock implements Function2 {
    public final Function0 action;

    public RetryComposableBlock(Function0 action, int dummy) { this.action = action; }

    @Override public Object invoke(Object composer, Object arg) {
        ValvoLixComposables.DisplayMoreButton(action, (h0.q_2) composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
