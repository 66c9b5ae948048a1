/*
 * Draws ContentBox.render with a DotGraphic and a modifier captured at construction, so the same
 * pair is reused whenever this callback runs with a new q_2.
 */
package app.compose;

import app.graphic.DotGraphic;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ScreenContentLambda implements Function2 {

    public final DotGraphic state;

    public final l_2 modifier;

    public ScreenContentLambda(DotGraphic state, l_2 modifier, int flags) {
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final q_2 composer = (q_2) composerObject;
        final int changed = ((Integer) changedObject).intValue();
        // The last argument is l1_2.a(1) on every call, fixed by the constant.
        final int flagsValue = l1_2.a(1);
        ContentBox.render(this.state, this.modifier, composer, flagsValue);
        return Unit.INSTANCE;
    }

}
