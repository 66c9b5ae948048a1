/*
 * Calls ItemViews.renderTitle again with the stored text and style on the composer it is given,
 * then returns Unit.
 */
package app.camera;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
    public final String text;
    public final v0.l_2 style;

    /**
     * The trailing changed argument is not stored.
     */
    public TitleLambda(String text, v0.l_2 style, int changed) {
        this.text = text;
        this.style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // The constant 1 is always passed to l1_2.a; the incoming changed value is read and
        // dropped.
        int updatedFlags = l1_2.a(1);
        ItemViews.renderTitle(this.text, this.style, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
