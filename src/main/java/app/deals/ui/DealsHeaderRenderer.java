/*
 * Compose content lambda that calls DealsComposables.renderHorizontalList with its captured
 * modifier and the composer it is given.
 */
package app.deals.ui;

import h0.Composer;
import h0.l1_2;

import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DealsHeaderRenderer implements Function2 {
    public final Modifier modifier;

    public DealsHeaderRenderer(Modifier modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The mask here comes from l1_2.a(7), not l1_2.a(1) as in the sibling renderers.
        int $changed = l1_2.a(7);
        DealsComposables.renderHorizontalList(modifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
