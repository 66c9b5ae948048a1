/*
 * Adapts an AsapItemState, a Function1 callback and a modifier into a composable block. invoke
 * hands them to DeliveryWindowCard with the composer cast from its first argument. The second
 * argument is ignored.
 */
package app.valvolix.ui;

import v0.l_2;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Function2 wywołujący ValvoLixComposables.DeliveryWindowCard(state, onAction, modifier, ...).
public final class ModifierComposableBlock implements Function2 {
    public final AsapItemState state;
    public final Function1 onAction;
    public final l_2 modifier;

    public ModifierComposableBlock(AsapItemState state, Function1 onAction, l_2 modifier, int dummy) {
        this.state = state; this.onAction = onAction; this.modifier = modifier;
    }

    /**
     * The arguments go out in the constructor's order: state, onAction, modifier. The call always
     * returns Unit.
     */
    @Override public Object invoke(Object composer, Object arg) {
        ValvoLixComposables.DeliveryWindowCard(state, onAction, modifier,
                (h0.q_2) composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
