/*
 * Content lambda that unboxes its flags argument without using it and renders MapContent for the
 * stored view model, passing l1_2.a(1) as the changed value; the kind argument given to the
 * constructor is not kept.
 */
package app.actions2;

import app.map2.MapViewModel;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final MapViewModel content;

    public ScreenContentLambda(MapViewModel content, int kind) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        final q_2 composer0 = (q_2) composer;
        ((java.lang.Integer) flags).intValue();
        final int changed = l1_2.a(1);
        MapScreenKt.MapContent(this.content, composer0, changed);
        return Unit.INSTANCE;
    }
}
